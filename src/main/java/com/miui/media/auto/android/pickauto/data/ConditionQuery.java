/*
 * Builds query parameters for the car-picking condition search and turns incoming QuickCondition
 * values into selections kept by QuickConditionManager. queryByPrice uses the filters and prices
 * passed to it. querySerials reads them from QuickConditionManager and adds a sort order and a
 * page. Both encode price bounds the same way and turn each selected filter group into a comma
 * list through putSelectedFilters and FILTER_KEYS. applyCondition works the other way, storing
 * 0-based option indexes and a price range that those queries read later.
 */
package com.miui.media.auto.android.pickauto.data;

import android.util.Pair;
import android.util.SparseArray;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.CarQueryApi;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.QuickCondition;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.condition.QuickConditionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ConditionQuery {
    private static ConditionQuery instance;

    private ConditionQuery() {
    }

    public static ConditionQuery getInstance() {
        if (instance == null) {
            instance = new ConditionQuery();
        }
        return instance;
    }

    public Call<ApiResponse<Integer>> queryByPrice(SparseArray<List<Integer>> selectedFilters, int minPrice, int maxPrice) {
        // Price keys follow three cases. Min 10 and max 30 send minPrice=10 and maxPrice=30. Min
        // 20 and max 101 send only minPrice=20. Min 0 and max 101, or a max of 0, send no price
        // keys.
        HashMap<String, String> params = new HashMap<>();
        // A max price above 100 means no upper bound
        if (maxPrice <= 100 && maxPrice > 0) {
            params.put("minPrice", "" + minPrice);
            params.put("maxPrice", "" + maxPrice);
        } else if (maxPrice > 100 && minPrice > 0) {
            params.put("minPrice", "" + minPrice);
        }
        // Filter keys are added after the price keys and never overwrite them, because minPrice
        // and maxPrice are not in FILTER_KEYS.
        if (selectedFilters != null && selectedFilters.size() > 0) {
            putSelectedFilters(params, selectedFilters);
        }
        return RetrofitClient.createService(CarQueryApi.class).queryCount(params);
    }

    public Call<ApiResponse<ArrayList<AutoSerial>>> querySerials(int orderBy, int page) {
        // Reads the shared selection at call time, so applyCondition or other setters must run
        // first for their values to be sent.
        SparseArray<List<Integer>> selectedFilters = QuickConditionManager.getInstance().getSelectedFilters();
        int minPrice = QuickConditionManager.getInstance().getMinPrice();
        int maxPrice = QuickConditionManager.getInstance().getMaxPrice();
        HashMap<String, String> params = new HashMap<>();
        if (maxPrice <= 100 && maxPrice > 0) {
            params.put("minPrice", "" + minPrice);
            params.put("maxPrice", "" + maxPrice);
        } else if (maxPrice > 100 && minPrice > 0) {
            params.put("minPrice", "" + minPrice);
        }
        params.put("orderBy", "" + orderBy);
        // The page is sent as given; this class does not track pages.
        params.put("pageIndex", "" + page);

        if (selectedFilters != null && selectedFilters.size() > 0) {
            putSelectedFilters(params, selectedFilters);
        }
        return RetrofitClient.createService(CarQueryApi.class).queryCars(params);
    }


    // Selected option indexes are sent 1-based, joined by commas
    private void putSelectedFilters(HashMap<String, String> params, SparseArray<List<Integer>> selectedFilters) {
        // Each SparseArray key is used as an index into FILTER_KEYS, so it must lie between 0 and
        // 9. For example, key 8 with values [1, 3] becomes seats=2,4.
        int size = selectedFilters.size();
        for (int i = 0; i < size; i++) {
            List<Integer> values = selectedFilters.valueAt(i);
            // Empty groups are skipped, so their key is left out instead of being sent empty.
            if (!StringUtil.isEmpty(values)) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < values.size(); j++) {
                    sb.append(values.get(j)+1);
                    // Commas go between values only, with none after the last one.
                    if (j != values.size() - 1) {
                        sb.append(",");
                    }
                }

                params.put(FILTER_KEYS[selectedFilters.keyAt(i)], sb.toString());
            }
        }
    }

    /**
     * The order matters: selection keys and indexOfKey results are positions in this array, so
     * reordering it changes which parameter each filter group is sent as.
     */
    private static final String[] FILTER_KEYS = new String[]{
            "modelLevelStr",
            "manufacturerCountryStr",
            "bodystyleStr",
            "transmissionTypeStr",
            "exhaustVolumeStr",
            "engineDriveType",
            "engineOilType",
            "engineIntakeTypeStr",
            "seats",
            "optionalStr"
    };

    /**
     * Only one case applies. A key found in FILTER_KEYS sets one filter group, "price" sets the
     * price range, and any other key is ignored.
     */
    public void applyCondition(QuickCondition quickCondition) {
        Pair<String, String> pair = quickCondition.convertQueryToPair();
        if (pair != null) {
            int idx = indexOfKey(pair.first);
            if (idx >= 0) {
                // Incoming values are 1-based and stored 0-based, and putSelectedFilters adds the
                // 1 back. For example, seats=5 stores [4] at index 8 and is sent again as seats=5.
                // A value that is not above 0 leaves the selection unchanged.
                int value = StringUtil.parseInt(pair.second, 0);
                if (value > 0) {
                    List<Integer> list = new ArrayList<>();
                    list.add(value - 1);
                    // Replaces that group's whole selection with this single option.
                    QuickConditionManager.getInstance().setFilter(idx, list);
                }
            } else if ("price".equals(pair.first)) {
                // For example, "10-30" splits into two parts and sets min 10 and max 30.
                String[] split = pair.second.split("-");
                if (split.length == 2) {
                    int minPrice = StringUtil.parseInt(split[0], 0);
                    // The fallback 101 is above 100, so the queries send no upper bound for it.
                    int maxPrice = StringUtil.parseInt(split[1], 101);
                    QuickConditionManager.getInstance()
                            .setMinPrice(minPrice);
                    QuickConditionManager.getInstance()
                            .setMaxPrice(maxPrice);
                } else if (split.length == 1 && pair.second.indexOf("-") == pair.second.length() - 1) {
                    int minPrice = StringUtil.parseInt(split[0], 0);
                    QuickConditionManager.getInstance()
                            .setMinPrice(minPrice);
                    QuickConditionManager.getInstance()
                            .setMaxPrice(101);
                }
            }
        }
    }

    /**
     * Searches FILTER_KEYS in order and returns -1 when the key is not a filter name, which sends
     * applyCondition on to the price check.
     */
    private int indexOfKey(String key) {
        for (int i = 0; i < FILTER_KEYS.length; i++) {
            if (FILTER_KEYS[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
