/*
 * Shows service-area information from a HotRestArea. bind strips a trailing service-area suffix
 * from the found name, splits each distance into number and unit text, and picks a state of 1, 2
 * or 3. That state drives both which sub-layouts setRestAreaVisibility shows and the fixed size
 * onMeasure reports: 120dp by 116dp for both areas, 120dp by 85dp for the found area alone, zero
 * by zero when hidden.
 */
package com.tencent.map.navi.ui;

import navi.sdk.base.common.text.DistanceFormatter;
import navi.sdk.base.util.NaviUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.map.engine.miscellaneous.HotRestArea;
import com.tencent.map.navisdk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务区View, 显示服务区名称及距离信息
 */
public class RestAreaView extends RelativeLayout {

    public final RelativeLayout behindLayout;
    public final RelativeLayout foundLayout;
    public final TextView foundTitle;
    public final TextView foundDistance;
    public final TextView behindDistance;
    public final TextView foundKm;
    public final TextView behindKm;

    /**
     * Static, so shared by all instances and recomputed by every constructor.
     */
    public static int areaWidth;
    public static int fullHeight;
    public static int compactHeight;
    /**
     * Starts at 3, so a new view measures zero by zero until bind finds a found name.
     */
    public int visibility = 3;

    /**
     * 服务区可见性: 1 只显示found区域, 2 显示found与behind区域, 3 不显示服务区区域
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RestAreaVisibility {}

    public RestAreaView(Context context) {
        this(context, null);
    }

    public RestAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Handler(Looper.getMainLooper());
        areaWidth = (int) NaviUtils.dpToPx(getContext(), 120.0F);
        fullHeight = (int) NaviUtils.dpToPx(getContext(), 116.0F);
        compactHeight = (int) NaviUtils.dpToPx(getContext(), 85.0F);
        // Inflates into this view first; the findViewById calls below only find children after it.
        inflate(context, R.layout.car_navi_reset_area_layout, this);
        foundLayout = findViewById(R.id.found_layout);
        behindLayout = findViewById(R.id.behind_layout);
        foundTitle = findViewById(R.id.area_found_title);
        foundDistance = findViewById(R.id.txt_found_distance);
        behindDistance = findViewById(R.id.txt_behind_distance);
        foundKm = findViewById(R.id.txt_found_km);
        behindKm = findViewById(R.id.txt_behind_km);
    }

    /**
     * 将服务区信息绑定到View, 信息为空时不显示服务区区域
     *
     * @param hotRestArea 服务区信息
     * @return 是否有服务区信息
     */
    public boolean bind(HotRestArea hotRestArea) {
        if (hotRestArea == null) {
            // A null area hides both layouts and reports that there is nothing to show.
            setRestAreaVisibility(3);
            return false;
        }
        String restAreaName = hotRestArea.getFoundName();
        if (restAreaName == null) {
            restAreaName = "";
        } else if (restAreaName.endsWith("服务区")) {
            // Cuts at the first occurrence of the suffix, so a name containing it twice loses
            // everything from the earlier one onward.
            restAreaName = restAreaName.substring(0, restAreaName.indexOf("服务区"));
        }
        foundTitle.setText(restAreaName);
        // Each distance becomes a number and a unit label written to separate text views.
        String[] foundDistanceSpilt = splitDistance(hotRestArea.getFoundDistance());
        this.foundDistance.setText(foundDistanceSpilt[0]);
        this.foundKm.setText(foundDistanceSpilt[1]);
        String[] behindDistance = splitDistance(hotRestArea.getBehindDistance());
        this.behindDistance.setText(behindDistance[0]);
        this.behindKm.setText(behindDistance[1]);
        // The state depends only on the names: the found name decides whether anything shows and
        // the behind name decides between 1 and 2, whatever the distances are.
        int visibility = resolveVisibility(hotRestArea);
        setRestAreaVisibility(visibility);
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (visibility == 2) {
            // Replaces the size from super with fixed pixel sizes, ignoring the measure specs.
            setMeasuredDimension(areaWidth, fullHeight);
        } else if (visibility == 1) {
            setMeasuredDimension(areaWidth, compactHeight);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    private String[] splitDistance(int distance) {
        String[] distanceSpilts = new String[2];
        // For a string such as "12.5公里" the result is "12.5" and "公里"; if it ends with neither
        // unit, both entries stay null.
        String distanceStr = DistanceFormatter.format(distance);
        if (distanceStr.endsWith("米")) {
            distanceSpilts[0] = distanceStr.substring(0, distanceStr.indexOf("米"));
            distanceSpilts[1] = "米";
        } else if (distanceStr.endsWith("公里")) {
            distanceSpilts[0] = distanceStr.substring(0, distanceStr.indexOf("公里"));
            distanceSpilts[1] = "公里";
        }
        return distanceSpilts;
    }

    public void setRestAreaVisibility(@RestAreaVisibility int visibility) {
        if (visibility == 3) {
            foundLayout.setVisibility(GONE);
            behindLayout.setVisibility(GONE);
        } else {
            foundLayout.setVisibility(VISIBLE);
            // State 1 hides only the behind layout; any value other than 1 or 3 shows both
            // layouts.
            behindLayout.setVisibility(visibility == 1 ? GONE : VISIBLE);
        }
        // The stored state, which onMeasure reads, is updated and a redraw scheduled only when it
        // differs from the current one.
        if (this.visibility != visibility) {
            this.visibility = visibility;
            invalidate();
        }
    }

    private boolean isFoundEmpty(HotRestArea item) {
        return item == null || item.getFoundName() == null || item.getFoundName().isEmpty();
    }

    private boolean isBehindEmpty(HotRestArea item) {
        return item == null || item.getBehindName() == null || item.getBehindName().isEmpty();
    }

    private int resolveVisibility(HotRestArea hotRestArea) {
        boolean foundIsEmpty = isFoundEmpty(hotRestArea);
        if (foundIsEmpty) {
            // An empty found name hides everything even when a behind name exists.
            return 3;
        }
        boolean behindIsEmpty = isBehindEmpty(hotRestArea);
        if (behindIsEmpty) {
            return 1;
        }
        return 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches reach the child views.
        return false;
    }
}
