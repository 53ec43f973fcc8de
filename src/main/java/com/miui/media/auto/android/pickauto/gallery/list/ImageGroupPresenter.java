/*
 * Fetches color-by-year groups for a car model and serves them to a gallery filter view.
 * loadGroups downloads a flat list and folds it into a map keyed by group id. Each entry in that
 * map holds (year, colors) pairs in arrival order. Only when the downloaded list is non-empty is
 * the view told the color filter can be shown. showGroup and showImages read the map to push a
 * group's years, or one year's colors, to the view, so both do nothing until a load has succeeded;
 * stop cancels the pending request.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.util.Pair;
import android.util.SparseArray;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.callback.ResponseCallback;
import com.miui.media.android.core.entity.CarColor;
import com.miui.media.android.core.entity.ColorYearGroup;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.data.ImageApi;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库分组菜单逻辑控制器
 */
public class ImageGroupPresenter implements AutoGalleryContract.Presenter {

    private ImageApi dataManager;
    /**
     * Latest request, kept so stop can cancel it and the callback can tell it was canceled.
     */
    private Call<ApiResponse<ArrayList<ColorYearGroup>>> subscription;
    private AutoGalleryContract.View2 view;
    /**
     * Maps a group id to its (year, colors) pairs; for example rows (group 1, year 5), (group 1,
     * year 6), (group 2, year 5) give {1: [(5, ..), (6, ..)], 2: [(5, ..)]}.
     */
    private SparseArray<List<Pair<Integer, ArrayList<CarColor>>>> groups;

    public ImageGroupPresenter(ImageApi dataManager, AutoGalleryContract.View2 view) {
        this.dataManager = dataManager;
        this.view = view;
        groups = new SparseArray<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        if (subscription != null) {
            subscription.cancel();
        }
    }

    public void loadGroups(String autoId, String serialId) {
        subscription = dataManager.getSerialList(autoId, serialId);
        subscription.enqueue(new ResponseCallback<ArrayList<ColorYearGroup>>() {
            @Override
            public void onSuccess(ArrayList<ColorYearGroup> data) {
                // Skips results that arrive after stop has canceled the call.
                if (subscription.isCanceled()) {
                    return;
                }
                // Cleared first so a reload never mixes old groups with new ones, even when the
                // new list is empty.
                groups.clear();
                if (!StringUtil.isEmpty(data)) {
                    List<Pair<Integer, ArrayList<CarColor>>> groupList;
                    for (ColorYearGroup colorYearGroup : data) {
                        groupList = groups.get(colorYearGroup.groupId);
                        if (groupList == null) {
                            groupList = new ArrayList<>();
                            groups.put(colorYearGroup.groupId, groupList);
                        }
                        groupList.add(Pair.create(colorYearGroup.year, colorYearGroup.colors));
                    }
                    // 有数据时通知视图
                    view.onColorFilterRequested();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void showImages(int groupId, int year) {
        // Returns quietly until a successful load has filled the map.
        if (StringUtil.isEmpty(groups)) {
            return;
        }
        List<Pair<Integer, ArrayList<CarColor>>> groupList = groups.get(groupId);
        if (StringUtil.isEmpty(groupList)) {
            return;
        }
        for (Pair<Integer, ArrayList<CarColor>> pair : groupList) {
            // first is an Integer and is unboxed for the comparison; when several pairs share a
            // year, only the first one is shown.
            if (pair.first == year) {
                view.showColors(pair.second);
                break;
            }
        }
    }

    public void showGroup(int groupId) {
        if (StringUtil.isEmpty(groups)) {
            return;
        }
        List<Pair<Integer, ArrayList<CarColor>>> groupList = groups.get(groupId);
        if (StringUtil.isEmpty(groupList)) {
            return;
        }
        view.showYears(groupList);
    }

}
