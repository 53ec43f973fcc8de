/*
 * Shows a news list in a CommonCollectionView and reacts to taps on it. onCreateView inflates the
 * layout, sets a loading placeholder, and builds an anonymous BaseFeedPresenter from a
 * CollectionViewPresenter over the view, a NewsPageLoader, a null third argument and a
 * FirstGroupMerge. Its init() maps each item style to a view object factory and binds the click
 * and delete actions to the two handlers below. init() then start() run before the view is
 * returned, and onDestroyView() destroys the presenter.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.miui.media.android.component.util.KeyBuilder;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.feedlist.R;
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

public class CollectionFeedFragment extends TopLineFragment{
    private CommonCollectionView collectionView;
    private FeedListContract.FeedPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);
        collectionView = (CommonCollectionView) view.findViewById(R.id.collection_view);
        collectionView.setLoadingLayout(R.layout.placeholder_common_recommend_layout_loading);

        // The subclass adds item factories and action handlers on top of the base presenter, and
        // the delayed rebuild in onNewsClick reads the context from this same reference.
        presenter = new BaseFeedPresenter(new CollectionViewPresenter(collectionView), new NewsPageLoader(2), null, new FirstGroupMerge()) {
            @Override
            public void init() {
                super.init();
                // item style -> view object
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 3, SingleImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 2, ThreeImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 1, NormalRightImageViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class, this::onNewsClick);
                registerAdapter(R.id.vo_action_id_delete, View.class, this::onDeleteClick);
            }

            // Delete action: returns early when there is no anchor view or no item data, and
            // otherwise hands the item, its anchor, this presenter and its view to a new
            // DislikeManager.
            void onDeleteClick(Context context, int position, View view, ViewObject<?> vo) {
                if(view == null || vo == null || vo.getData() == null) {
                    return;
                }
                Object data = vo.getData();
                new DislikeManager(context, 0, data, view, this, this.view);
            }

            // Click action: marks the news as read, schedules its rebuild, saves it and opens the
            // news detail page by article id.
            void onNewsClick(Context context, int position, RefactorNewsItemModel news, ViewObject<?> vo) {
                if(news == null || vo == null || vo.getData() == null) {
                    return;
                }
                // The read time is set before the rebuild is scheduled, so the view object rebuilt
                // from this same news object a second later sees it.
                news.setReadTime(System.currentTimeMillis());
                // rebuild the item a second later so it shows as read
                AndroidSchedulers.mainThread().createWorker().schedule(() -> vo.replaceBy(viewRegistry.create(news,
                        presenter.getContext(), viewFactories)), 1000, TimeUnit.MILLISECONDS);
                // Saves the article with its new read time through the shared ArticleDao instance.
                ArticleDao.getInstance().saveArticle(news);
                // The page-view area id joins two fixed keys with the item's position as text,
                // e.g. position 4 passes "4" as the last key.
                String pvAreaId = KeyBuilder.buildPrimaryKey("2", "2", news.getPosition() + "");
                ARouter.getInstance().build("/detail/activity_news_detail").withString("articleId", news.getArticleId()).withString("pvareaid", pvAreaId).navigation();
            }
        };
        // init() registers the factories and handlers before start() runs.
        presenter.init();
        presenter.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // presenter is assigned only in onCreateView, and it is destroyed before
        // super.onDestroyView() runs.
        if(presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }
}
