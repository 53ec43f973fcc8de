/*
 * Defines the two sides of the car-picking screen: a view that shows hot recommendations, the
 * brand index, a brand's serials and error states, and a presenter that loads brands and then, per
 * chosen brand, its serials. The presenter calls back into the view once each load finishes or
 * fails.
 */
package com.miui.media.auto.android.pickauto.main;

import com.miui.media.android.component.mvp.view.MvpView;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.BrandIndex;
import com.miui.media.android.core.entity.QuickSelectFilter;

import java.util.List;

public interface PickAutoContract {

    interface PickAutoView extends MvpView<Presenter>{

        /**
         * 热门推荐
         */
        void showHotItems(QuickSelectFilter quickSelectFilter);

        /**
         * 显示品牌列表
         */
        void showBrands(BrandIndex brandIndex);

        /**
         * 展示右侧车系内容
         * @param brandId brand id
         * @param serials serial list
         */
        void showSerials(String brandId,List<AutoSerial> serials);

        /**
         * Implemented by the fragment as showing the network-error state of the load layout.
         */
        void showLoading2();

        /**
         * 没有车系数据，展示空白提示页面
         */
        void showEmpty();

        /**
         * Used while the serial drawer is open to show a no-network view inside it.
         */
        void showNoInternet();
    }

    interface Presenter extends com.miui.media.android.component.mvp.presenter.Presenter{

        /**
         * 获取品牌列表
         */
        void loadBrands(boolean pickMode);

        /**
         * 根据品牌获取车系列表
         * @param brandId 品牌id
         */
        void loadSerials(String brandId);
    }
}
