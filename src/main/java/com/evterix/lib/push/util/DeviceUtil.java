/*
 * Maps the device's Build.BRAND to a ROM_TYPE by lowercasing the brand and testing, in a fixed
 * order, whether it contains each lowercase brand constant. The name constants are used only as
 * enum labels, so the label a caller reads is kept apart from the strings used for matching.
 * getRomType keeps no state, so it can be called at any time.
 */
package com.evterix.lib.push.util;

import android.os.Build;
import android.text.TextUtils;

public final class DeviceUtil {
    public static final String MIUI_BRAND = "";
    public static final String HONOR_BRAND = "honor";

    public static final String EMUI_BRAND = "";

    public static final String OPPO_BRAND = "oppo";

    public static final String VIVO_BRAND = "vivo";


    public static final String MIUI_BRAND_ALT = "";
    public static final String HONOR_NAME = "HONOR";

    public static final String EMUI_BRAND_ALT = "";

    public static final String OPPO_NAME = "OPPO";

    public static final String VIVO_NAME = "VIVO";

    public static final String OTHERS_NAME = "OTHERS";

    /**
     * Each constant carries a label taken from the name constants above, which callers can read
     * through getLabel or the public field.
     */
    public enum ROM_TYPE {
        MIUI(MIUI_BRAND_ALT),
        EMUI(EMUI_BRAND_ALT),
        OPPO(OPPO_NAME),
        VIVO(VIVO_NAME),
        HONOR(HONOR_NAME),
        OTHER(OTHERS_NAME);
        public String label;

        ROM_TYPE(String label) {
            this.label = label;
        }

        public String getLabel() {
            return this.label;
        }
    }

    // Detects the ROM type from the device brand.
    public static ROM_TYPE getRomType() {
        // OTHER is returned when the brand is null or empty, or when it matches none of the checks
        // below.
        ROM_TYPE result = ROM_TYPE.OTHER;
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            // The checks run from top to bottom and the first match wins, so EMUI is tested before
            // HONOR, MIUI, OPPO and VIVO. Reordering them can change the result for a brand that
            // matches more than one constant.
            if (brand.toLowerCase().contains(EMUI_BRAND)) {
                result = ROM_TYPE.EMUI;
            } else if (brand.toLowerCase().contains(HONOR_BRAND)) {
                result = ROM_TYPE.HONOR;
            } else if (brand.toLowerCase().contains(MIUI_BRAND)) {
                result = ROM_TYPE.MIUI;
            } else if (brand.toLowerCase().contains(OPPO_BRAND)) {
                result = ROM_TYPE.OPPO;
            } else if (brand.toLowerCase().contains(VIVO_BRAND)) {
                result = ROM_TYPE.VIVO;
            }
        }
        return result;
    }
}
