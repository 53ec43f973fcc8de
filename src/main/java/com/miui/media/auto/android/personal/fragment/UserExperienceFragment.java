/*
 * Shows a list of UserExperienceModel entries under a title taken from R.string.user_history_text.
 * A plain BaseFeedPresenter, built with a UserExperienceSource and a GroupMerge, drives the list.
 * The presenter is started in onCreateView and stopped in onDestroyView. It is kept in this
 * class's own feedList2 field, so the inherited getFeedList() returns the unset feedList here.
 */
package com.miui.media.auto.android.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.media.android.core.entity.UserExperienceModel;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.merge.GroupMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserExperienceSource;
import com.miui.media.auto.android.personal.vo.UserExperienceViewObject;

/**
 * 用户体验
 */
public class UserExperienceFragment extends BaseMineFragment {
    private CommonCollectionView collectionView;
    /**
     * Holds the presenter that onDestroyView stops; the inherited feedList is left unassigned.
     */
    private FeedListContract.FeedPresenter feedList2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_experience, container, false);
        TextView textView = view.findViewById(R.id.top_title);
        textView.setText(R.string.user_history_text);
        collectionView = view.findViewById(R.id.collection_view);

        feedList2 = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new UserExperienceSource(), null, new GroupMerge()) {
            @Override
            public void start() {
                super.start();
                // Sets the experience placeholder for an empty list, and binds each
                // UserExperienceModel to UserExperienceViewObject.
                view.setPageState(R.layout.placeholder_common_layout_no_data_experience);

                registerBinder(UserExperienceModel.class, UserExperienceViewObject::createViewObject);
            }
        };
        feedList2.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (feedList2 != null) {
            feedList2.stop();
        }
        super.onDestroyView();
    }


}
