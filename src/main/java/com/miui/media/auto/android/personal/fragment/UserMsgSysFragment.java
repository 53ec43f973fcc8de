/*
 * Lists system messages and opens a detail screen for the tapped one. onCreateView builds a
 * BaseFeedPresenter over a UserMsgSysDataSource with PrefixMerge, stores it in the inherited
 * feedList field, calls init and then start. Each UserMsgSysModel is drawn by
 * UserMsgSystemViewObject. A tap passes the message's title and content to
 * UserMsgSysDetailActivity. onDestroyView destroys the presenter if one was created.
 */
package com.miui.media.auto.android.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.android.core.entity.UserMsgSysModel;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.merge.PrefixMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.activity.UserMsgSysDetailActivity;
import com.miui.media.auto.android.personal.feed.UserMsgSysDataSource;
import com.miui.media.auto.android.personal.vo.UserMsgSystemViewObject;

public class UserMsgSysFragment extends BaseMineFragment {

    private CommonCollectionView collectionView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);

        collectionView = view.findViewById(R.id.collection_view);

        // Kept in the inherited feedList field so onDestroyView can destroy it.
        feedList = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new UserMsgSysDataSource(), null, new PrefixMerge()) {
            @Override
            public void init() {
                super.init();
                // Shown when the system message source returns no items.
                collectionView.setEmptyView(R.string.user_no_msg);

                // Every system message is drawn with one binder, with no choice by style.
                registerBinder(UserMsgSysModel.class, UserMsgSystemViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, UserMsgSysModel.class, this::onItemClick);
            }

            // Returns without doing anything if the message, the view object or its data is
            // missing.
            void onItemClick(Context context, int position, UserMsgSysModel sysMsg, ViewObject<?> viewObject) {
                if (sysMsg == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                // The detail screen gets the title and content directly from the tapped model,
                // with no id lookup.
                UserMsgSysDetailActivity.start(UserMsgSysFragment.this.getContext(), sysMsg.getTitle(), sysMsg.getContent());
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
        // init has to come before start so the binder and the click adapter are in place for the
        // first items.
        feedList.init();
        feedList.start();
        return view;
    }


    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran.
        if (feedList != null) {
            feedList.destroy();
        }
        super.onDestroyView();
    }
}
