/*
 * Describes one enlarged intersection image whose pattern URL carries "t" and "type" query
 * parameters, parsed lazily and cached by the two getters.
 */
package com.tencent.map.ama.data.route.car;

import android.net.Uri;

import com.tencent.map.navi.beacon.GeoPoint;

public class EnlargedImage {

    public int tSectionType = -1;
    public int intersectionType = -1;

    public int type;
    public GeoPoint point;
    public String pattern;
    public String arrow;

    public int getTSectionType() {
        // -1 means not parsed yet; any failure, such as a missing or non-numeric parameter, caches
        // 0, so "...?t=3" yields 3 and a pattern without t yields 0.
        if (tSectionType == -1) {
            try {
                Uri uri = Uri.parse(pattern);
                tSectionType = Integer.parseInt(uri.getQueryParameter("t"));
            } catch (Exception e) {
                tSectionType = 0;
            }
        }
        return tSectionType;
    }

    public int getIntersectionType() {
        if (intersectionType == -1) {
            try {
                Uri uri = Uri.parse(pattern);
                intersectionType = Integer.parseInt(uri.getQueryParameter("type"));
            } catch (Exception e) {
                intersectionType = 0;
            }
        }
        return intersectionType;
    }

    /**
     * 附加客户端版本号
     * @return
     */
    public String getUnionUrl() {
        // Joined with '&', so pattern is expected to already hold a query string.
        return pattern + "&cli_ver=9.15.1.1141";
    }

}
