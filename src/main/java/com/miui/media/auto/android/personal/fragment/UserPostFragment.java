/*
 * Lists the posts of one type and opens a community detail route when a post is tapped. The type
 * comes from the fragment arguments that newInstance sets and is read in onCreate, before
 * onCreateView passes it to UserPostDataSource. A RemovePresenter with GroupMerge, stored in the
 * inherited feedList field, draws each UserPostModel with PostImageViewObject. Its loadInitialData
 * goes on only when the presenter already holds items, and then calls one of two handlers chosen
 * by type. onDestroyView destroys the presenter if one was created.
 */
package com.miui.media.auto.android.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.entity.UserPostModel;
import com.miui.media.auto.android.lib.feedlist.RemovePresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.merge.GroupMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserPostDataSource;
import com.miui.media.auto.android.personal.vo.PostImageViewObject;

public class UserPostFragment extends BaseMineFragment {

    private CommonCollectionView collectionView;
    /**
     * Read from the arguments in onCreate, so it is set before onCreateView builds the data
     * source.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value stored by newInstance and uses 1 when the key is absent.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);
        collectionView = view.findViewById(R.id.collection_view);
        // The presenter is stored in the inherited feedList field, which onDestroyView uses.
        feedList = new RemovePresenter(new CollectionViewPresenter(this.collectionView),
                new UserPostDataSource(type), null, new GroupMerge()) {
            @Override
            public void init() {
                super.init();
                // Uses a community specific empty text instead of the generic no-data one used
                // by the other lists.
                collectionView.setEmptyView(R.string.user_no_post);

                // Every post is drawn with one binder, with no choice by style.
                registerBinder(UserPostModel.class, PostImageViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, UserPostModel.class, this::onItemClick);
            }


            @Override
            public void loadInitialData() {
                // Here view resolves to the presenter's own field, which hides the inflated local
                // View. Nothing happens while it is missing or holds no items.
                if (view == null || view.getItems() == null || view.getItems().isEmpty()) {
                    return;
                }
                // Type 1 goes to handleLoadedPosts and every other type goes to
                // handleLoadedOtherPosts.
                if (UserPostFragment.this.type == 1) {
                    handleLoadedPosts();
                } else {
                    handleLoadedOtherPosts();
                }
            }

            void onItemClick(Context context, int position, UserPostModel userPostModel, ViewObject<?> viewObject) {
                // Returns without doing anything if the post, the view object or its data is
                // missing.
                if (userPostModel == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                String path = userPostModel.getUrl();
                // A post without a url opens nothing.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // the router path must not start with a slash
                if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                    // Drops only the first character, so "/a/b" becomes "a/b" and "//a" becomes
                    // "/a".
                    path = userPostModel.getUrl().substring(1, userPostModel.getUrl().length());
                }
                // The possibly trimmed url is passed to the detail route as the "path" extra.
                ARouter.getInstance().build("/community/activity_detail").withString("path", path).navigation();
            }

        };

        // init registers the binder and the click adapter before start loads data.
        feedList.init();
        feedList.start();
        return view;
    }


    private void handleLoadedPosts() {
    }

    private void handleLoadedOtherPosts() {
    }

    /**
     * Stores the type under the same "type" key that onCreate reads.
     */
    public static UserPostFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UserPostFragment postFragment = new UserPostFragment();
        postFragment.setArguments(bundle);
        return postFragment;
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
