/*
 * Builds the recommended-news feed: a focus image provider and a recommend news loader feed one
 * BaseFeedPresenter that renders into a CommonCollectionView. The anonymous presenter registers a
 * view object factory per item style, replaces its load config with a ConcatMerge, and routes
 * three actions: news clicks, focus-image clicks and deletes. News and focus clicks pick a target
 * page from the item style or forward type and pass a page-view area id built from the item's
 * position. The started flag lets the first onResume after onCreateView skip the refresh that
 * start() already covers, and onDestroyView() destroys the presenter.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.component.util.KeyBuilder;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsFocusModel;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.model.EventTypes;
import com.miui.media.android.core.router.UriRouter;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.auto.android.feedlist.R;
import com.miui.media.auto.android.feedlist.data.RecommendNewsLoader;
import com.miui.media.auto.android.feedlist.widget.DislikeManager;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.AlbumImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.SingleImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThreeImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.VideoViewObject;
import com.miui.media.auto.android.lib.feedlist.source.FocusImageProvider;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.lib.feedlist.merge.ConcatMerge;
import com.miui.media.auto.android.lib.feedlist.merge.GroupMerge;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.concurrent.TimeUnit;

/**
 * Feed fragment whose list mixes a focus-image carousel with news items; the presenter is built in
 * onCreateView and torn down in onDestroyView().
 */
public class CollectionNormalContentFragment extends TopLineFragment{
    private CommonCollectionView collectionView;
    private FeedListContract.FeedPresenter presenter;
    /**
     * Set while the view's first onResume is to come: start() loads the feed then.
     */
    private boolean started;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);
        collectionView = (CommonCollectionView) view.findViewById(R.id.collection_view);
        collectionView.setLoadingLayout(R.layout.placeholder_common_recommend_layout_loading);
        FocusImageProvider focusImageProvider = new FocusImageProvider();
        // The focus image provider joins the news loader as a second data source of the same
        // presenter.
        presenter = new BaseFeedPresenter(new CollectionViewPresenter(collectionView), new RecommendNewsLoader(1), focusImageProvider, new GroupMerge()) {
            @Override
            public void init() {
                super.init();
                // Set after super.init() so the default loadConfig built there is replaced; the
                // merge gets this presenter and its view.
                loadConfig = new ConcatMerge(this, this.view);
                // item style -> view object
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 3, SingleImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 2, ThreeImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 4, AlbumImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 1, NormalRightImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 5, VideoViewObject::createViewObject);
                // News clicks and focus-image clicks arrive under different action ids and data
                // types, while deletes carry the tapped View.
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class, this::onNewsClick);
                registerAdapter(R.id.vo_action_id_item_click, RefactorNewsFocusModel.class, this::onFocusClick);
                registerAdapter(R.id.vo_action_id_delete, View.class, this::onDeleteClick);
            }

            // Delete action: returns early when there is no anchor view or no item data, and
            // otherwise opens a DislikeManager over the item with this presenter and its view.
            void onDeleteClick(Context context, int position, View view, ViewObject<?> vo) {
                if(view == null || vo == null || vo.getData() == null) {
                    return;
                }
                Object data = vo.getData();
                new DislikeManager(context, 0, data, view, this, this.view);
            }

            // News click: logs a recommendation event when the item has a recommend number, marks
            // it read, stores it, schedules its rebuild and opens a page chosen by item style.
            void onNewsClick(Context context, int position, RefactorNewsItemModel news, ViewObject<?> vo) {
                if(news == null || vo == null || vo.getData() == null) {
                    return;
                }
                if(news.getRecommendNum() > 0) {
                    // The event name carries the number, e.g. recommendNum 3 tracks "CXSY1_SC3"; a
                    // value of zero or less logs nothing.
                    Analytics.trackEvent("click", "CXSY1_SC" + news.getRecommendNum());
                }
                news.setReadTime(System.currentTimeMillis());
                // Saved right after the read time is set, so the stored article carries it.
                ArticleDao.getInstance().saveArticle(news);
                // rebuild the item a second later so it shows as read
                AndroidSchedulers.mainThread().createWorker().schedule(() -> vo.replaceBy(viewRegistry.create(news,
                        presenter.getContext(), viewFactories)),1000, TimeUnit.MILLISECONDS);

                // Built on every click, but only the news detail branch uses it.
                String pvAreaId = KeyBuilder.buildPrimaryKey("1", "2", news.getPosition() + "");
                // Style 4 opens the atlas page with the article id as itemId, style 5 opens the
                // item's open URL in the browser when it is non-empty, and any other style opens
                // the news detail page.
                if(news.getItemStyle() == 4) {
                    ARouter.getInstance().build("/pickauto/activity_atlas").withString("itemId", news.getArticleId()).navigation();

                } else if(news.getItemStyle() == 5) {
                    String url = news.getOpenUrl();
                    if(!TextUtils.isEmpty(url)) {
                        UriRouter.getInstance().openBrowser(url);
                    }
                } else {
                    ARouter.getInstance().build("/detail/activity_news_detail").withString("articleId", news.getArticleId()).withString("pvareaid", pvAreaId).navigation();
                }
            }

            // Focus click: forward type 2 opens the news detail with the forward identity as the
            // article id. Type 3 opens the item URL in the browser only when the device allows a
            // browser and the URL is non-empty. Types 4 and 5 pass the forward identity and the
            // area id in a "data" bundle, and any other type opens the common web view with the
            // URL alone.
            void onFocusClick(Context context, int position, RefactorNewsFocusModel news, ViewObject<?> vo) {
                if(news == null || vo == null || vo.getData() == null) {
                    return;
                }

                // Two fixed keys plus the focus item's position form the page-view area id, which
                // goes to the detail, topic and web view pages of types 2, 4 and 5.
                String pvAreaId = KeyBuilder.buildPrimaryKey("1", "1", news.getPosition());

                switch (news.getForwardType()) {
                    case 2:
                        ARouter.getInstance().build("/detail/activity_news_detail")
                                .withString("articleId", news.getForwardIdentity())
                                .withString("pvareaid", pvAreaId)
                                .navigation();
                        break;
                    case 3:
                        if(DeviceInfo.isBrowserEnabled()) {
                            String url = news.getUrl();
                            if(!TextUtils.isEmpty(url)) {
                                UriRouter.getInstance().openBrowser(url);
                            }
                        }
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", news.getForwardIdentity());
                        bundle.putString("entrance",pvAreaId);
                        // A forward identity containing "/topic/" goes to the topic detail page;
                        // any other value, null included, goes to the common web view.
                        if(news.getForwardIdentity() != null && news.getForwardIdentity().contains("/topic/")) {
                            ARouter.getInstance().build("/detail/activity_news_detail_topic").withBundle("data", bundle).navigation();
                        } else {
                            ARouter.getInstance().build("/webview/activity_common_webview").withBundle("data", bundle).navigation();
                        }
                        break;
                    case 5:
                        Bundle videoPointBundle = new Bundle();
                        videoPointBundle.putString("url", news.getForwardIdentity());
                        videoPointBundle.putString("entrance",pvAreaId);
                        ARouter.getInstance().build("/detail/activity_news_detail_topic").withBundle("data", videoPointBundle).navigation();
                        break;
                    default:
                        Bundle webBundle = new Bundle();
                        webBundle.putString("url", news.getUrl());
                        ARouter.getInstance().build("/webview/activity_common_webview").withBundle("data", webBundle).navigation();
                        break;
                }
            }

            @Override
            public void onItemsCounted(boolean info, int which) {
                EventBus.getInstance().post(new EventTypes.PositionEvent(info ? 0 : which));
            }
        };
        presenter.init();
        presenter.start();
        started = true;
        return view;
    }

    /**
     * Every call but the first after onCreateView (start() wires the list and loads it) forces a
     * refresh of the feed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A refresh is forced with true on each resume after the first; the flag is cleared after
        // this check, so only that first resume is skipped.
        if(presenter != null && !started) {
            presenter.refresh(true);
        }
        started = false;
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
