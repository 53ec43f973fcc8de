/*
 * Shows the topic feed in one collection view. A BaseFeedPresenter loads TopicNewsModel items
 * through TopicNewsLoader and adds focus items from TopicFocusProvider. The presenter is created,
 * registered and started in onCreateView and stopped in onPauseFragment. A topic click opens the
 * topic detail page; a focus-item click is routed by forward type to an article, a topic, the
 * external browser or an in-app web view.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.util.KeyBuilder;
import com.miui.media.android.core.entity.TopicFocusItemModel;
import com.miui.media.android.core.entity.TopicNewsModel;
import com.miui.media.android.core.router.UriRouter;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.auto.android.feedlist.R;
import com.miui.media.auto.android.feedlist.data.TopicNewsLoader;
import com.miui.media.auto.android.feedlist.vo.TopicFocusProvider;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.TopicViewObject;
import com.miui.media.auto.android.lib.feedlist.merge.FirstGroupMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;

public class TopicFragment extends TopLineFragment {

    private CommonCollectionView collectionView;
    private FeedListContract.FeedPresenter feedPresenter;

    @Override
    public void onPauseFragment() {
        // Set only in onCreateView, so a pause before the view exists skips the stop.
        if (feedPresenter != null) {
            feedPresenter.stop();
        }
        super.onPauseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout,container,false);
        collectionView = view.findViewById(R.id.collection_view);
        collectionView.setLoadingLayout(R.layout.placeholder_common_topic_layout_loading);
        feedPresenter = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new TopicNewsLoader(5),
                new TopicFocusProvider(),
                new FirstGroupMerge()) {

            @Override
            public void registerViewObjects() {
                super.registerViewObjects();
                registerBinder(TopicNewsModel.class, TopicViewObject::createViewObject);
                // There are two click actions with different ids, one for TopicNewsModel items and
                // one for TopicFocusItemModel items, each with its own handler.
                registerAdapter(R.id.vo_action_id_click, TopicNewsModel.class,this::onTopicClick);
                registerAdapter(R.id.vo_action_id_item_click, TopicFocusItemModel.class,this::onTopicFocusClick);
            }

            void onTopicClick(Context context, int position, TopicNewsModel data, ViewObject<?> viewObject) {
                if (data == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                // Without a theme id there is no topic to open, so the click is dropped.
                if (TextUtils.isEmpty(data.getThemeId())) {
                    return;
                }
                // Uses section "5" with "2" for list items, against "1" for focus items below; the
                // position is appended as text, so 3 gives "3".
                String key = KeyBuilder.buildPrimaryKey("5", "2",
                        data.getPosition() + "");

                // Arguments go as a bundle under "data", with the theme id as mid and the key as
                // pvareaid.
                Bundle b = new Bundle();
                b.putString("mid", data.getThemeId());
                b.putString("pvareaid", key);
                ARouter.getInstance().build("/detail/activity_news_detail_topic")
                        .withBundle("data", b).navigation();
            }

            void onTopicFocusClick(Context context, int position, TopicFocusItemModel data, ViewObject<?> viewObject) {
                if (data == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                String key = KeyBuilder.buildPrimaryKey("5", "1",
                        data.getPosition() + "");
                String pvId = "pvareaid=1151" + data.getPosition() + "0";
                // The theme id serves every target: it is an article id for 2, a topic id for 5
                // and a URL for 3, 4 and any other value. Only the topic case sends the pvareaid
                // key.
                switch (data.getForwardType()) {
                    case 2:
                        ARouter.getInstance().build("/detail/activity_news_detail")
                                .withString("articleId", data.getThemeId()).navigation();
                        break;
                    case 5: //专题
                        // b is declared here but stays in scope for the later cases, which assign
                        // a fresh Bundle instead of declaring it again.
                        Bundle b = new Bundle();
                        b.putString("mid", data.getThemeId());
                        b.putString("pvareaid", key);
                        ARouter.getInstance().build("/detail/activity_news_detail_topic")
                                .withBundle("data", b).navigation();
                        break;
                    case 3://open out link
                        // With external content disabled, or with an empty URL, this case does
                        // nothing.
                        if (DeviceInfo.isExternalContentEnabled()) {
                            String url = data.getThemeId();
                            if (!TextUtils.isEmpty(url)) {
                                UriRouter.getInstance().openBrowser(url);
                            }
                        }
                        break;
                    case 4://inner h5
                        b = new Bundle();
                        b.putString("url", data.getThemeId());
                        ARouter.getInstance().build("/webview/activity_common_webview")
                                .withBundle("data", b).navigation();
                        break;
                    // Any other forward type, such as 0 or 7, is handled like 4 and opens the URL
                    // in the in-app web view.
                    default:
                        b = new Bundle();
                        b.putString("url", data.getThemeId());
                        ARouter.getInstance().build("/webview/activity_common_webview")
                                .withBundle("data", b).navigation();
                        break;
                }
            }
        };
        // Handlers are registered before the presenter starts loading.
        feedPresenter.registerViewObjects();
        feedPresenter.start();
        return view;
    }
}
