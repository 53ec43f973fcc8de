/*
 * Shows the video feed, which is added to the tabs only when external content is enabled. A
 * BaseFeedPresenter loads RefactorNewsItemModel items with NewsTimeLoader and picks a view type
 * for each item from its item style. The presenter is started in onCreateView and stopped in
 * onPauseFragment. A click opens the item's own URL in the external browser.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.router.UriRouter;
import com.miui.media.auto.android.feedlist.R;
import com.miui.media.auto.android.feedlist.data.NewsTimeLoader;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.SingleImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThreeImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.VideoViewObject;
import com.miui.media.auto.android.lib.feedlist.merge.FirstGroupMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;

public class VideoFragment extends TopLineFragment {

    private CommonCollectionView collectionView;
    private FeedListContract.FeedPresenter feedPresenter;

    @Override
    public void onPauseFragment() {
        // Set only in onCreateView, so pausing before that skips the stop.
        if (feedPresenter != null) {
            feedPresenter.stop();
        }
        super.onPauseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout,container,false);
        collectionView = view.findViewById(R.id.collection_view);
        collectionView.setLoadingLayout(R.layout.placeholder_common_video_layout_loading);
        // The third argument is null here, while TopicFragment passes a provider.
        feedPresenter = new BaseFeedPresenter(new CollectionViewPresenter(collectionView),
                new NewsTimeLoader(4),
                null,
                new FirstGroupMerge()) {
            @Override
            public void registerViewObjects() {
                // After the base registrations, one factory is added for each value of
                // getItemStyle: 3 gives a single image, 2 three images, 1 a right-hand image and 5
                // a video item. An item with style 2, for example, gets a ThreeImageViewObject;
                // other styles get no factory here.
                super.registerViewObjects();
                //register view factory
                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        3,
                        SingleImageViewObject::createViewObject);

                //register view factory
                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        2,
                        ThreeImageViewObject::createViewObject);

                // Style 1 uses the same right-image view as the RecommendFragment list.
                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        1,
                        NormalRightImageViewObject::createViewObject);

                //register view factory
                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        5,
                        VideoViewObject::createViewObject);

                // Only the click action is handled; this feed registers no delete handler.
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class,this::onNewsClick);

            }

            void onNewsClick(Context context, int position, RefactorNewsItemModel data, ViewObject<?> viewObject) {
                // Items whose view has no bound data are ignored.
                if (data == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }
                // Items without an open URL do nothing on click; unlike RecommendFragment, this
                // handler stores no read time and opens no detail page.
                String outLink = data.getOpenUrl();
                if (!TextUtils.isEmpty(outLink)) {
                    UriRouter.getInstance().openBrowser(outLink);
                }
            }
        } ;
        // The factories and the click handler are registered before loading starts.
        feedPresenter.registerViewObjects();
        feedPresenter.start();
        return view;
    }
}
