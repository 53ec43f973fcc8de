/*
 * Shows a news-article list whose content depends on a keyword. onCreateView builds a
 * UserFeedDataSource from the stored keyword and wraps it in a RemovePresenter over the collection
 * view, using GroupMerge. The presenter's init maps each article style to a view object and routes
 * item clicks to onItemClick. onItemClick saves the article to ArticleDao and then opens the
 * detail screen. setKeyword can be called at any time: before the view exists it only stores the
 * value, and afterwards it also updates the data source and forces a refresh. onDestroyView
 * destroys the presenter and nulls the references that setKeyword checks.
 */
package com.miui.media.auto.android.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.RemovePresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.SingleImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThreeImageViewObject;
import com.miui.media.auto.android.lib.feedlist.merge.GroupMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserFeedDataSource;

public class NewsFeedFragment extends BaseMineFragment {

    /**
     * Null before onCreateView and after onDestroyView, so setKeyword refreshes only while a view
     * is alive.
     */
    private RemovePresenter feedPresenter;
    private CommonCollectionView collectionView;
    /**
     * Kept after construction so setKeyword can push a new value into the live list's source
     * without rebuilding the presenter.
     */
    private UserFeedDataSource dataManager;
    /**
     * Starts empty and is read when the data source is created, so a keyword set before
     * onCreateView applies to the first load.
     */
    private String keyword="";

    /**
     * Hands the base class the current presenter, which is null while no view exists.
     */
    @Override
    public BaseFeedPresenter getFeedList() {
        return getFeedPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);
        collectionView = view.findViewById(R.id.collection_view);
        // A new data source is built on every view creation, seeded with whatever keyword was
        // stored last.
        dataManager = new UserFeedDataSource(keyword);
        feedPresenter = new RemovePresenter(new CollectionViewPresenter(this.collectionView),
                dataManager, null, new GroupMerge()) {
            @Override
            public void init() {
                super.init();
                // Items are told apart by getItemStyle: style 3 gets a single-image row, 2 a
                // three-image row and 1 an image-on-the-right row, so an article with style 2 is
                // drawn by ThreeImageViewObject.
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 3, SingleImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 2, ThreeImageViewObject::createViewObject);
                registerViewFactory(RefactorNewsItemModel.class, RefactorNewsItemModel::getItemStyle, 1, NormalRightImageViewObject::createViewObject);
                // Clicks tagged with the shared click action id on article rows reach onItemClick
                // below.
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class, this::onItemClick);
            }

            // Returns without doing anything if the article, the view object or its data is
            // missing, so nothing is saved or opened.
            void onItemClick(Context context, int position, RefactorNewsItemModel articleInfo, ViewObject<?> viewObject) {
                if (articleInfo == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                //更新数据库信息
                ArticleDao.getInstance().saveArticle(articleInfo);
                // Redraws the clicked row only after the article has been saved, before the app
                // moves to the detail screen.
                viewObject.notifyChanged();
                // The detail screen receives the article id under the "articleId" extra.
                ARouter.getInstance().build("/detail/activity_news_detail").withString("articleId", articleInfo.getArticleId()).navigation();
            }

            // Loads the untagged feed on open; setKeyword refreshes it for the chosen tag.
            @Override
            public void loadInitialData() {
                start();
            }
        };
        // init must run before loadInitialData so the view factories and the click adapter exist
        // when the first items arrive.
        feedPresenter.init();
        feedPresenter.loadInitialData();
        return view;
    }


    /**
     * The stored keyword is always updated, but the data source and refresh are touched only when
     * a view and presenter exist.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
        if(dataManager!=null) {
            // The keyword is passed through setUserId as the data source's filter value.
            dataManager.setUserId(this.keyword);
        }
        if(feedPresenter!=null) {
            // Passes true to refresh, so the list reloads with the new value.
            feedPresenter.refresh(true);
        }
    }
    public RemovePresenter getFeedPresenter() {
        return feedPresenter;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed while its fields are still set, then the fields are nulled so
        // later setKeyword calls skip it.
        feedPresenter.destroy();
        collectionView=null;
        dataManager=null;
        feedPresenter=null;
    }

}
