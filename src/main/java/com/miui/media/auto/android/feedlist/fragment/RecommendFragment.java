/*
 * Shows a news feed in a collection view driven by a BaseFeedPresenter. The presenter loads pages
 * with NewsPageLoader and renders each RefactorNewsItemModel as a right-image item. It is built
 * and started in onCreateView and stopped in onPauseFragment. A click marks the item read, stores
 * it and opens the article detail page; the delete action hands the item to DislikeManager.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.util.KeyBuilder;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.feedlist.R;
import com.miui.media.auto.android.feedlist.data.NewsPageLoader;
import com.miui.media.auto.android.feedlist.widget.DislikeManager;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.merge.FirstGroupMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;

import java.util.concurrent.TimeUnit;

public class RecommendFragment extends TopLineFragment {

    private CommonCollectionView collectionView;
    private FeedListContract.FeedPresenter feedPresenter;

    @Override
    public void onPauseFragment() {
        // feedPresenter is set only in onCreateView, so a pause before the view exists skips the
        // stop.
        if (feedPresenter != null) {
            feedPresenter.stop();
        }
        super.onPauseFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout,container,false);
        collectionView = view.findViewById(R.id.collection_view);
        collectionView.setLoadingLayout(R.layout.placeholder_common_recommend_layout_loading);
        // The third argument is null here, while TopicFragment passes a provider; the anonymous
        // subclass adds this feed's binder and click handlers.
        feedPresenter = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new NewsPageLoader(3),
                null,
                new FirstGroupMerge()) {

            @Override
            public void registerViewObjects() {
                super.registerViewObjects();

                //register binder
                registerBinder(RefactorNewsItemModel.class, NormalRightImageViewObject::createViewObject);


                // Actions are matched by id and data type: the click action expects the item's
                // model, and the delete action expects the item's View.
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class,this::onNewsClick);
                registerAdapter(R.id.vo_action_id_delete, View.class,this::onDislikeClick);
            }

            void onDislikeClick(Context context, int position, View itemView, ViewObject<?> viewObject) {
                // Returns silently unless the view and its bound data exist; DislikeManager
                // receives the presenter and its view along with the item.
                if (itemView == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                new DislikeManager(context, 0, viewObject.getData(),
                        itemView, this, this.view);
            }

            void onNewsClick(Context context, int position, RefactorNewsItemModel data, ViewObject<?> viewObject) {
                if (data == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                // The read time is set on the same model that is saved below and passed to the
                // rebuilt view, so both carry it.
                data.setReadTime(System.currentTimeMillis());
                // rebuild the item view after a delay so it shows as read
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    viewObject.replaceBy(viewRegistry.create(data,feedPresenter.getContext(), viewFactories));
                },1000L, TimeUnit.MILLISECONDS);

                ArticleDao.getInstance().saveArticle(data);

                // The position becomes a string before the key is built; position 7, for example,
                // becomes "7" alongside "4" and "2". The result is sent as pvareaid.
                String key = KeyBuilder.buildPrimaryKey("4", "2",
                        data.getPosition() + "");

                ARouter.getInstance().build("/detail/activity_news_detail")
                        .withString("articleId", data.getArticleId())
                        .withString("pvareaid", key)
                        .navigation();
            }
        };
        // The binder and handlers are registered before the presenter starts loading.
        feedPresenter.registerViewObjects();
        feedPresenter.start();
        return view;
    }
}
