/*
 * Lists community replies of one type and routes a tap according to what the reply is about. The
 * type comes from the arguments that newInstance sets, with 2 as the default, and onCreateView
 * passes it to UserReplyDataSource. A BaseFeedPresenter with PrefixMerge, stored in the inherited
 * feedList field, draws each UserReplyModel with UserMsgCommunityReplyViewObject. onItemClick
 * opens the article detail screen for subject type 3, a web page through ComponentRouter for
 * subject type 1, and nothing for any other type.
 */
package com.miui.media.auto.android.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.router.ComponentRouter;
import com.miui.media.android.core.entity.UserReplyModel;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.merge.PrefixMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserReplyDataSource;
import com.miui.media.auto.android.personal.vo.UserMsgCommunityReplyViewObject;

public class UserReplyFragment extends BaseMineFragment {

    private CommonCollectionView collectionView;

    /**
     * Set in onCreate from the arguments, before onCreateView uses it to build the data source.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses 2 when the arguments have no "type" key.
        type = getArguments().getInt("type", 2);
    }

    /**
     * Stores the type under the same "type" key that onCreate reads.
     */
    public static UserReplyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UserReplyFragment userReplyFragment = new UserReplyFragment();
        userReplyFragment.setArguments(bundle);
        return userReplyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);

        collectionView = view.findViewById(R.id.collection_view);

        // Stored in the inherited feedList field so onDestroyView can destroy it.
        feedList = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new UserReplyDataSource(type), null, new PrefixMerge()) {
            @Override
            public void init() {
                super.init();
                // Shown when the reply source returns no items.
                collectionView.setEmptyView(R.string.user_no_msg);

                registerBinder(UserReplyModel.class, UserMsgCommunityReplyViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, UserReplyModel.class, this::onItemClick);
            }

            void onItemClick(Context context, int position, UserReplyModel replyInfo, ViewObject<?> viewObject) {
                // Returns without doing anything if the reply, the view object or its data is
                // missing.
                if (replyInfo == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                //如果是文章
                if (replyInfo.getSubjectType() == 3) {
                    // For subject type 3 the subject id is sent as the article id, so a reply with
                    // subject type 3 and subject id "42" opens article "42".
                    ARouter.getInstance().build("/detail/activity_news_detail").withString("articleId", replyInfo.getSubjectId()).navigation();
                } else if (replyInfo.getSubjectType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", replyInfo.getH5Url());
                    // Passing false under "toolbar_enabled" asks the route to open the page
                    // without its toolbar.
                    bundle.putBoolean("toolbar_enabled", false);
                    ComponentRouter.getInstance().build("data", bundle).navigation();
                }
            }

            @Override
            public void destroy() {
                super.destroy();
            }


        };
        // init registers the binder and the click adapter before start loads data.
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
