/*
 * Shows a list of messages for one message type above a scrolling title line. The type is set
 * through setType, defaults to 1, and is read in onCreateView to pick the title text and to build
 * the UserMessageSource. A BaseFeedPresenter stored in the inherited feedList field joins the
 * source to the collection view with PrefixMerge, draws articles by style and opens the detail
 * screen on click. Rows do not react to clicks when the type is 2. The presenter is started as
 * soon as the view is created and destroyed in onDestroyView.
 */
package com.miui.media.auto.android.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.SingleImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThreeImageViewObject;
import com.miui.media.auto.android.lib.feedlist.merge.PrefixMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserMessageSource;

public class TopicArticleFragment extends BaseMineFragment {
    private CommonCollectionView collectionView;
    private TextView topTitleView;
    /**
     * 1 unless setType changes it; it has to be set before onCreateView, which reads it for the
     * title, the data source and click handling.
     */
    private int type = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_msg_article, container, false);
        String title;
        // Type 1 gets one fixed title and every other type gets the second one. Each title repeats
        // its text twice with long space padding, so the moving title line has a gap between
        // repeats.
        if (type == 1) {
            title = "参与表态文章已上榜                                                            " +
                        "参与表态文章已上榜                                                            ";
        } else {
            title = "参与表态文章已下线                                                            " +
                        "参与表态文章已下线                                                            ";
        }


        topTitleView = view.findViewById(R.id.top_title);
        topTitleView.setText(title);
        // A TextView scrolls as a marquee only while it is selected, if the layout gives it that
        // ellipsize mode.
        topTitleView.setSelected(true);
        collectionView = view.findViewById(R.id.collection_view);

        // Stored in the inherited feedList field so onDestroyView can destroy it.
        feedList = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new UserMessageSource(type), null, new PrefixMerge()) {
            @Override
            public void init() {
                super.init();

                // Shown when the message source returns no items.
                collectionView.setEmptyView(R.string.user_no_msg);

                // Style 3 uses a single-image row, 2 a three-image row and 1 an image-on-the-right
                // row, the same mapping as the other article lists.
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 3, SingleImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 2, ThreeImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 1, NormalRightImageViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class, this::onItemClick);
            }

            void onItemClick(Context context, int position, RefactorNewsItemModel articleInfo, ViewObject<?> viewObject) {
                // Messages of type 2 never open anything when tapped.
                if (TopicArticleFragment.this.type == 2) {
                    return;
                }
                // Also needs a non-empty article id, because the id is the only thing passed to
                // the detail route.
                if (articleInfo == null || viewObject == null || viewObject.getData() == null ||
                        TextUtils.isEmpty(articleInfo.getArticleId())) {
                    return;
                }
                ARouter.getInstance().build("/detail/activity_news_detail").withString("articleId", articleInfo.getArticleId()).navigation();
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
        // init registers the factories and adapter before start loads data, so the first page can
        // already be drawn.
        feedList.init();
        feedList.start();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Only views created after this call see the new type, because the title, the source and the
     * presenter are all built in onCreateView.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran, so the check avoids calling destroy on nothing.
        if (feedList != null) {
            feedList.destroy();
        }
        super.onDestroyView();
    }

}
