/*
 * Loads car brands, and the series of one brand, from AutoApi with RxJava and hands the results to
 * a PickAutoView. Before the view sees them, each list gets type 1 header entries inserted: one
 * per letter for brands, one per group for series. The view therefore receives flat lists with the
 * section rows already in place. Requests run on Schedulers.io and results arrive on the Android
 * main thread.
 */
package com.miui.media.auto.android.pickauto.main;

import com.miui.media.android.core.entity.AutoBrand;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.BrandIndex;
import com.miui.media.android.core.entity.CropSerialGroup;
import com.miui.media.android.core.entity.QuickSelectFilter;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.DisposableManager;
import com.miui.media.android.core.network.ErrorListener;
import com.miui.media.android.core.network.ResultSubscriber;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.data.AutoApi;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AutoBrandPresenter implements ErrorListener, PickAutoContract.Presenter {

    private final AutoApi dataManager;
    private final PickAutoContract.PickAutoView view;

    public AutoBrandPresenter(AutoApi dataManager, PickAutoContract.PickAutoView view) {
        this.dataManager = dataManager;
        this.view = view;
        view.attach(this);
    }

    @Override
    public void stop() {
        DisposableManager.getInstance().clear();
    }

    @Override
    public void loadBrands(boolean eliminateZeroBrand) {

        if (eliminateZeroBrand) {

            // The letter headers are inserted in doOnNext before observeOn, so the list is changed
            // on the io thread before showBrands sees it. getBrandList is only requested after the
            // index has been emitted and shown. If the index fails, view.showLoading2 runs and the
            // error skips step 03 and goes on down to the subscriber.
            dataManager.getLevelList()//步骤01.获取品牌索引
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new BrandLetterInserter()) // 添加品牌索引
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((ApiResponse<BrandIndex> t) -> view.showBrands(t.data)) // 步骤 02
                    .doOnError((Throwable t) -> view.showLoading2())
                    .observeOn(Schedulers.io())
                    .flatMap(t -> {
                        // The index response is ignored here. It only gates the second request,
                        // which runs on the io thread because of the observeOn above.
                        return dataManager.getBrandList();
                    }) // 步骤  03
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubscriber<ApiResponse<QuickSelectFilter>>(t -> view.showEmpty()) {
                        @Override
                        public void onResult(ApiResponse<QuickSelectFilter> t) {
                            view.showHotItems(t.data);
                        }
                    });
        } else {

            dataManager.getLevelList() //步骤 01 .获取品牌索引
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new BrandLetterInserter()) // 添加品牌索引
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubscriber<ApiResponse<BrandIndex>>(t -> view.showLoading2()) {
                        @Override
                        public void onResult(ApiResponse<BrandIndex> t) {
                            view.showBrands(t.data);
                        }
                    });
        }
    }

    /**
     * Error handler for loadSerials, whose subscriber gets this presenter as its ErrorListener.
     */
    @Override
    public void onError(Throwable t) {
        view.showNoInternet();
    }

    @Override
    public void loadSerials(String brandId) {
        dataManager.getModelList(brandId)
                .subscribeOn(Schedulers.io())
                .flatMap((t2) -> {
                    final ArrayList<CropSerialGroup> listGroup = t2.data;
                    // An empty group list completes the stream without an item, so showSerials is
                    // not called for this brand.
                    if (!StringUtil.isEmpty(listGroup)) {
                        final ArrayList<AutoSerial> serialList = new ArrayList<>();
                        for (int i = 0; i < listGroup.size(); i++) {
                            final AutoSerial serial = new AutoSerial();
                            serial.type = 1;
                            serial.name = listGroup.get(i).cropName;
                            ((CropSerialGroup) listGroup.get(i)).serialList.add(0, serial);
                            serialList.addAll(listGroup.get(i).serialList);
                        }
                        return Observable.just(serialList);
                    } else {
                        return Observable.empty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ArrayList<AutoSerial>>(this) {
                    @Override
                    public void onResult(ArrayList<AutoSerial> listMap) {
                        view.showSerials(brandId, listMap);
                    }
                });
    }

    /**
     * Turns brandList into a sectioned list by inserting a type 1 AutoBrand before each letter's
     * brands. It relies on the brands being grouped by letter, in the same order as
     * brandLetterList.
     */
    class BrandLetterInserter implements Consumer<ApiResponse<BrandIndex>> {
        @Override
        public void accept(ApiResponse<BrandIndex> brandIndex) throws Exception {
            //获取品牌索引
            final BrandIndex letterIndex = brandIndex.data;
            //更新逻辑，在品牌字母的位置插入索引，以做分组
            if (!StringUtil.isEmpty(letterIndex.brandLetterList)) {
                // position is where the next header goes. After an insert it moves past the brands
                // counted for that letter, and the loop's position++ moves past the header itself.
                // Example: letters [A, B], brands [a1, a2, b1]: A goes in at 0, 2 are counted from
                // index 1, and position becomes 2 then 3; B goes in at 3, giving [A, a1, a2, B,
                // b1].
                for (int i = 0, position = 0; i < letterIndex.brandLetterList.size(); i++, position++) {
                    final String letter = letterIndex.brandLetterList.get(i);
                    AutoBrand indexBrand = new AutoBrand();
                    indexBrand.type = 1;
                    indexBrand.letter = letter;
                    letterIndex.brandList.add(position, indexBrand);
                    position = (position + countBrandsWithLetter(letterIndex.brandList, position + 1, letterIndex.brandLetterList.get(i)));
                }
            }
        }
    }

    /**
     * 获取品牌中该字母分组的车品牌个数
     *
     * @param brands 车品牌列表
     * @param start  起始位置
     * @param letter 品牌字母
     * @return 品牌个数
     */
    private int countBrandsWithLetter(ArrayList<AutoBrand> brands, int start, String letter) {
        // Counts only type 0 entries, so headers already inserted are skipped. It scans to the end
        // of the list rather than stopping at the next letter.
        int num = 0;
        for (int i = start; i < brands.size(); i++) {
            AutoBrand brand = brands.get(i);
            if (brand.type == 0 &&
                    brand.letter.equals(letter)) {
                num++;
            }
        }
        return num;
    }

    @Override
    public void start() {

    }
}
