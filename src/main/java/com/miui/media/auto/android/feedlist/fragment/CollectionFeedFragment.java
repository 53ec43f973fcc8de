package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.android.component.util.KeyBuilder;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.feedlist.R2;
import com.miui.media.auto.android.feedlist.data.NewsPageLoader;
import com.miui.media.auto.android.feedlist.widget.DislikeManager;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.SingleImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThreeImageViewObject;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.lib.feedlist.merge.FirstGroupMerge;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.concurrent.TimeUnit;

/**
 * Plain news feed with no carousel: the null focus provider means only NewsPageLoader(2) results
 * are shown, merged with FirstGroupMerge.
 */
public class CollectionFeedFragment extends TopLineFragment{
    private CommonCollectionView collectionView;
    private FeedListContract.FeedPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R2.LayoutRes.collection_normal_content_fragment_layout, container, false);
        collectionView = (CommonCollectionView) view.findViewById(R2.IdRes.collection_view);
        collectionView.setLoadingLayout(R2.LayoutRes.placeholder_common_recommend_layout_loading);

        presenter = new BaseFeedPresenter(new CollectionViewPresenter(collectionView), new NewsPageLoader(2), null, new FirstGroupMerge()) {
            @Override
            public void init() {
                super.init();
                // item style -> view object
                registerViewObject(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 3, SingleImageViewObject::createViewObject);
                registerViewObject(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 2, ThreeImageViewObject::createViewObject);
                registerViewObject(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 1, NormalRightImageViewObject::createViewObject);
                registerAction(R2.IdRes.vo_action_id_click, RefactorNewsItemModel.class, this::onNewsClick);
                registerAction(R2.IdRes.vo_action_id_delete, View.class, this::onDeleteClick);
            }

            // The tapped view anchors the dislike popup, so nothing happens without it or the
            // item's data.
            void onDeleteClick(Context context, int position, View view, ViewObject<?> vo) {
                if(view == null || vo == null || vo.getData() == null) {
                    return;
                }
                Object data = vo.getData();
                new DislikeManager(context, 0, data, view, this, presenter);
            }

            void onNewsClick(Context context, int position, RefactorNewsItemModel news, ViewObject<?> vo) {
                if(news == null || vo == null || vo.getData() == null) {
                    return;
                }
                // Read time must be set before the delayed rebuild and the save so both see the
                // item as read.
                news.setReadTime(System.currentTimeMillis());
                // rebuild the item a second later so it shows as read
                b.a.a.b.a_2.a().a().a(() -> vo.replaceBy(itemCreator.create(news,
                        presenter.getContext(), viewFactories)), 1000, TimeUnit.MILLISECONDS);
                ArticleDao.getInstance().saveArticle(news);
                // Key parts "2","2" mark an item clicked in this feed, followed by its position.
                String pvAreaId = KeyBuilder.buildPrimaryKey("2", "2", news.getPosition() + "");
                com.alibaba.android.arouter.c.a_2.a().a("/detail/activity_news_detail").a("articleId", news.getArticleId()).a("pvareaid", pvAreaId).j();
            }
        };
        presenter.init();

        return view;
    }

    @Override
    public void j_() {
        if(presenter != null) {
            presenter.destroy();
        }
        super.j_();
    }
}
