/*
 * Holds a fixed, ordered array of ten attribute key strings, each starting with "auto_", inside a
 * nested Attributes interface.
 */
package com.miui.media.android.analytics;

public interface AutoConstants {
    public static interface Attributes {
        final static String[] attributes = new String[] {
                "auto_level",
                "auto_country",
                "auto_body",
                "auto_transmission",
                "auto_discharge",
                "auto_drive",
                "auto_fuel",
                "auto_intake",
                "auto_seat",
                "auto_config"
        };
    }
}
