// Stand-in for the maker's passport SDK (utils): calling codes of regions and phone number forms.
package com.xiaomi.passport.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountUtils {
    private static final Map<String, RegionInfo> regions = new LinkedHashMap<>();

    private AccountUtils() {
    }

    public static class RegionInfo {
        /** The ISO country code, such as "CN". */
        public final String iso;
        public final String displayName;
        public final int phoneCode;
        /** The calling code as text, such as "86". */
        public final String areaCode;

        RegionInfo(String iso, String displayName, int phoneCode) {
            this.iso = iso;
            this.displayName = displayName;
            this.phoneCode = phoneCode;
            this.areaCode = String.valueOf(phoneCode);
        }
    }

    /** Every known region, in the table's order. */
    public static List<RegionInfo> getRegions() {
        init(null);
        return new ArrayList<>(regions.values());
    }

    public static synchronized void init(Context context) {
        if (!regions.isEmpty()) {
            return;
        }
        String[][] table = {{"CN", "China", "86"}, {"HK", "Hong Kong", "852"}, {"TW", "Taiwan", "886"},
                {"US", "United States", "1"}, {"GB", "United Kingdom", "44"}, {"IN", "India", "91"},
                {"JP", "Japan", "81"}, {"DE", "Germany", "49"}, {"FR", "France", "33"}, {"RU", "Russia", "7"}};
        for (String[] row : table) {
            regions.put(row[0], new RegionInfo(row[0], row[1], Integer.parseInt(row[2])));
        }
    }

    public static RegionInfo getRegionInfo(String iso) {
        init(null);
        return iso == null ? null : regions.get(iso.toUpperCase());
    }

    /** The region of a number written with "+<code>", or null. */
    public static String getRegionIso(String phone) {
        init(null);
        if (phone == null || !phone.startsWith("+")) {
            return null;
        }
        String digits = phone.substring(1);
        for (RegionInfo info : regions.values()) {
            if (digits.startsWith(info.areaCode)) {
                return info.iso;
            }
        }
        return null;
    }

    /** "+<code><digits>", or "" when the number has no digits or a wrong length. */
    public static String normalizePhone(String phone, RegionInfo region) {
        String digits = phone.replaceAll("[^0-9]", "");
        String code = String.valueOf(region.phoneCode);
        if (phone.trim().startsWith("+") && digits.startsWith(code)) {
            digits = digits.substring(code.length());
        }
        if (TextUtils.isEmpty(digits) || digits.length() < 5 || digits.length() > 14) {
            return "";
        }
        return "+" + code + digits;
    }
}
