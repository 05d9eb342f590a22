/*
 * Decides whether an enlarged intersection image is shown from its intersection type and t type;
 * both entry points reduce to shouldShowByType, and the shared INSTANCE has its strategy fixed at
 * SELECTED.
 */
package com.tencent.map.ama.data.route.car;

import android.net.Uri;

public class EnlargedImageStrategy {

    public static final EnlargedImageStrategy INSTANCE = new EnlargedImageStrategy();

    public final Strategy strategy = Strategy.SELECTED;

    public static EnlargedImageStrategy getInstance() {
        return INSTANCE;
    }

    public boolean shouldShow(EnlargedImage image) {
        return shouldShowByType(image.getTSectionType(), image.getIntersectionType());
    }

    public boolean shouldShowUrl(String url) {
        // A missing or unparsable parameter stays 0, and an intersection type of 0 is not 1, so
        // such a URL is shown.
        int ts = 0;
        int it = 0;
        try {
            it = Integer.parseInt(Uri.parse(url).getQueryParameter("type"));
        } catch (Exception ignore) {}
        try {
            ts = Integer.parseInt(Uri.parse(url).getQueryParameter("t"));
        } catch (Exception ignore) {}
        return shouldShowByType(ts, it);
    }

    public boolean shouldShowByType(int tType, int intersectionType) {
        switch (strategy) {
            case ALL:
                return true;
            case ESSENTIAL:
                return intersectionType != 1;
            case SELECTED:
                // Only intersection type 1 is filtered: type=1 with t=12 is shown, type=1 with t=7
                // or t=1 is hidden, and any other type is shown whatever t is.
                if (intersectionType != 1) {
                    return true;
                }
                //路口类型为1时，只展示下列 t 类型
                return tType == 2
                        || tType == 3
                        || tType == 4
                        || tType == 5
                        || tType == 6
                        || tType == 11
                        || tType == 12
                        || tType == 13
                        || tType == 14
                        || tType == 15
                        || tType == 16;
            default:
                return intersectionType != 1;
        }
    }

    public enum Strategy {
        ESSENTIAL,
        SELECTED,
        ALL
    }
}
