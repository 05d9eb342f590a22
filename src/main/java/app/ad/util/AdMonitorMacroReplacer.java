/*
 * Fills ad-monitoring URL templates with data from the last touch gesture on a touch layout.
 * replaceMacros reads the layout's recorded down and up points, the layout's position on screen
 * and the target view's offset inside the layout. It swaps each placeholder token for a number
 * derived from these, and also fills in the screen size and the current time.
 * replaceStartupPageMacros runs that over each URL list of a startup-page entity and stores the
 * rewritten lists back on the entity. All values come from the points the layout holds at the
 * moment of the call.
 */
package app.ad.util;

import app.util3.DensityUtils;
import android.view.View;

import com.belralor.taxidriver.entity.StartupPageEntity;
import com.belralor.taxidriver.login.AdMonitorTouchRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AdMonitorMacroReplacer {

    /**
     * Placeholder tokens searched for in the URLs. They are public and not final, so a change made
     * to one elsewhere alters what later replacements look for.
     */
    public static String downMxMacro = "__DOWN_MX__";
    public static String downMyMacro = "__DOWN_MY__";
    public static String upMxMacro = "__UP_MX__";
    public static String upMyMacro = "__UP_MY__";
    public static String downXMacro = "__DOWN_X__";
    public static String downYMacro = "__DOWN_Y__";
    public static String upXMacro = "__UP_X__";
    public static String upYMacro = "__UP_Y__";
    public static String downPxMacro = "__DOWN_PX__";
    public static String downPyMacro = "__DOWN_PY__";
    public static String upPxMacro = "__UP_PX__";
    public static String upPyMacro = "__UP_PY__";
    public static String pHeightMacro = "__PHEIGHT__";
    public static String pWidthMacro = "__PWIDTH__";
    public static String timestampMacro = "__TIMESTAMP__";
    public static String eventTimeMacro = "__EVENTTIME__";

    /**
     * Returns originUrl with every occurrence of each token replaced, and leaves the URL unchanged
     * where a token is absent. Nothing here checks for null, so originUrl, touchLayout, targetView
     * and both touch-point arrays must be non-null. Each array must hold at least x and then y.
     */
    public static String replaceMacros(String originUrl, AdMonitorTouchRelativeLayout touchLayout, View targetView) {
        float[] touchDownPoint = touchLayout.getSelfDownTouchPoint();
        float[] touchUpPoint = touchLayout.getSelfUpTouchPoint();
        // Screen position of the layout's top-left corner. Adding it turns layout-local touch
        // points into screen coordinates for the X and Y tokens.
        int[] screenLocation = ViewLocationUtils.getScreenLocation(touchLayout);

        // Left and top of targetView summed up its parent chain until touchLayout is reached.
        // Subtracting this turns a layout-local point into one local to targetView.
        int[] viewOffset = ViewLocationUtils.getRelativeOffset(touchLayout, targetView);

        // Take a down point of (120.5, 300.0), an offset of (20, 100) and a layout at (0, 80).
        // MX/MY keep float text and give "100.5" and "200.0". PX/PY cast before subtracting and
        // give 100 and 200. X/Y add the screen location and give 120 and 380. TIMESTAMP is
        // seconds, so a reading of 5999 ms gives "5", while EVENTTIME is raw milliseconds from a
        // separate clock read.
        String resultUrl = originUrl
            .replace(downMxMacro, String.valueOf(touchDownPoint[0] - viewOffset[0]))
            .replace(downMyMacro, String.valueOf(touchDownPoint[1] - viewOffset[1]))
            .replace(upMxMacro, String.valueOf(touchUpPoint[0] - viewOffset[0]))
            .replace(upMyMacro, String.valueOf(touchUpPoint[1] - viewOffset[1]))
            .replace(downPxMacro, String.valueOf((int) touchDownPoint[0] - viewOffset[0]))
            .replace(downPyMacro, String.valueOf((int) touchDownPoint[1] - viewOffset[1]))
            .replace(upPxMacro, String.valueOf((int) touchUpPoint[0] - viewOffset[0]))
            .replace(upPyMacro, String.valueOf((int) touchUpPoint[1] - viewOffset[1]))
            .replace(downXMacro, String.valueOf((int) touchDownPoint[0] + screenLocation[0]))
            .replace(downYMacro, String.valueOf((int) touchDownPoint[1] + screenLocation[1]))
            .replace(upXMacro, String.valueOf((int) touchUpPoint[0] + screenLocation[0]))
            .replace(upYMacro, String.valueOf((int) touchUpPoint[1] + screenLocation[1]))
            .replace(pHeightMacro, String.valueOf(DensityUtils.getScreenHeight(touchLayout.getContext())))
            .replace(pWidthMacro, String.valueOf(DensityUtils.getScreenWidth(touchLayout.getContext())))
            .replace(timestampMacro, String.valueOf(System.currentTimeMillis() / 1000))
            .replace(eventTimeMacro, String.valueOf(System.currentTimeMillis()));
        return resultUrl;
    }

    /**
     * Rewrites each URL list of the entity through replaceMacros. Each filled-in list replaces the
     * template list, so a second call on the same entity finds no tokens left to fill.
     */
    public static void replaceStartupPageMacros(StartupPageEntity pageEntity, AdMonitorTouchRelativeLayout touchLayout, View targetView) {
        // A null argument of any kind makes the whole call a no-op and leaves every list
        // untouched.
        if (pageEntity == null || touchLayout == null || targetView == null) {
            return;
        }

        // A null or empty list is left as it is. Otherwise a new list is built and set in its
        // place.
        if (pageEntity != null && pageEntity.getPresent_url() != null && pageEntity.getPresent_url().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getPresent_url().size(); i++) {
                // Null entries are dropped rather than copied, so the new list can be shorter than
                // the old one.
                if (pageEntity.getPresent_url().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getPresent_url().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setPresent_url(resultUrlList);
        }
        if (pageEntity != null && pageEntity.getClick_url() != null && pageEntity.getClick_url().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getClick_url().size(); i++) {
                if (pageEntity.getClick_url().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getClick_url().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setClick_url(resultUrlList);
        }

        // The play-progress lists below follow the same pattern: skip the list if it is null or
        // empty, drop null entries, and set the new list back.
        if (pageEntity != null && pageEntity.getStartPlayUrlList() != null && pageEntity.getStartPlayUrlList().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getStartPlayUrlList().size(); i++) {
                if (pageEntity.getStartPlayUrlList().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getStartPlayUrlList().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setStartPlayUrlList(resultUrlList);
        }

        if (pageEntity != null && pageEntity.getStart25PlayUrlList() != null && pageEntity.getStart25PlayUrlList().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getStart25PlayUrlList().size(); i++) {
                if (pageEntity.getStart25PlayUrlList().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getStart25PlayUrlList().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setStart25PlayUrlList(resultUrlList);
        }

        if (pageEntity != null && pageEntity.getStart50PlayUrlList() != null && pageEntity.getStart50PlayUrlList().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getStart50PlayUrlList().size(); i++) {
                if (pageEntity.getStart50PlayUrlList().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getStart50PlayUrlList().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setStart50PlayUrlList(resultUrlList);
        }

        if (pageEntity != null && pageEntity.getStart75PlayUrlList() != null && pageEntity.getStart75PlayUrlList().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getStart75PlayUrlList().size(); i++) {
                if (pageEntity.getStart75PlayUrlList().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getStart75PlayUrlList().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setStart75PlayUrlList(resultUrlList);
        }

        if (pageEntity != null && pageEntity.getFinishPlayUrlList() != null && pageEntity.getFinishPlayUrlList().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getFinishPlayUrlList().size(); i++) {
                if (pageEntity.getFinishPlayUrlList().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getFinishPlayUrlList().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setFinishPlayUrlList(resultUrlList);
        }

        if (pageEntity != null && pageEntity.getSkipPlayUrlList() != null && pageEntity.getSkipPlayUrlList().size() > 0) {
            List<String> resultUrlList = new ArrayList<>();
            for (int i = 0; i < pageEntity.getSkipPlayUrlList().size(); i++) {
                if (pageEntity.getSkipPlayUrlList().get(i) != null) {
                    resultUrlList.add(replaceMacros(pageEntity.getSkipPlayUrlList().get(i), touchLayout, targetView));
                }
            }
            pageEntity.setSkipPlayUrlList(resultUrlList);
        }
    }
}
