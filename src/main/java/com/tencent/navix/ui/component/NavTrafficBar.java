/*
 * Draws a navigation traffic bar as a custom view: a rounded border, one colored block per traffic
 * segment sized by its share of the route distance, a grey overlay over the part already driven,
 * and a car icon at the current progress point. Navigation updates enter through
 * onNavDataInfoUpdate, which decides whether to reset the stored total distance, rebuilds the
 * color and distance arrays through updateTraffic, and derives carHasPassedProportion from the
 * remaining distance. onMeasure either derives trafficWidth and trafficHeight from an exact size
 * or builds the view size from them, and every draw method positions shapes from those fields plus
 * padding and border width. In vertical orientation the bar is filled from the bottom upward, so
 * progress moves toward the top.
 */
package com.tencent.navix.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavRouteTrafficItem;
import com.tencent.navix.core.util.m_2;
import com.tencent.navix.publish.R;
import com.tencent.navix.ui.api.NavUIComponent;
import com.tencent.navix.ui.internal.BitmapPolylineSpec;
import com.tencent.navix.ui.internal.SimpleConfigurableView;
import com.tencent.navix.ui.internal.NavDataObserver;

import java.util.List;

@Keep
public class NavTrafficBar extends SimpleConfigurableView
        implements BitmapPolylineSpec, NavDataObserver, NavUIComponent {
    /**
     * Final and true, so onDraw always paints the border and drawRoundRectByPath always adds the
     * inner rounded rect to the clip path.
     */
    public final boolean isStroke = true;
    //小车已经过的占比
    public double carHasPassedProportion;
    //小车已经过区域的画笔
    public Paint carIconAreaPrint;
    //边框笔
    public Paint roundRectPaint;
    //绘制路况
    public Paint trafficBarPaint;
    //路况数组
    public int[] trafficColors;
    //各段路况矢量距离
    public int[] trafficColorDistances;
    //未知路况颜色
    public int noneColor = 0xff4e8cff;
    //通畅路况颜色
    public int smoothColor = 0xff00cc66;
    //缓慢路况颜色
    public int slowColor = 0xfff5cc00;
    //拥堵路况颜色
    public int jamColor = 0xff992529;
    //极堵路况颜色
    public int verySlowColor = 0xfff24854;
    //已走过的路况颜色
    public int hasPassedColor = 0xffc2c2c2;
    //是否是纵向的
    public boolean isVertical = true;
    //路况宽度，默认12dp
    public int trafficWidth;
    //路况高度，默认350dp，不含占位长度
    public int trafficHeight;
    //路况占位长度
    public int reserveLength = 0;
    /**
     * Extra length below the vertical traffic area; measuring, the border, the clip and the driven
     * overlay all include it, but traffic segments never reach into it, so it shows only in the
     * driven color.
     */
    public int reserveHeightLength = 0;
    //小车宽度，默认26dp
    public int carIconWidth;
    //小车高度，默认26dp
    public int carIconHeight;
    //小车图标是否与起始线对齐
    public boolean isCarIconAlignTopLine = false;
    //路况条总长度
    public double totalDistance;
    //已走过部分的偏移长度
    public double offsetDistance;
    //上一次的原始路线 id
    public String lastOriginalRouteId = "";
    //边框宽度，默认3dp
    public int strokeWith = 0;
    //边框颜色，默认白色
    public int strokeColor = 0xffffffff;
    //裁剪路况条的圆角路径
    public Path path;
    /**
     * Reused by drawRoundRect on every draw; only its four edges are rewritten.
     */
    public RectF rectF;
    //边框圆角的值，默认9dp
    public int rectRound;
    //图片小车
    public Bitmap carBitmap;
    //是否是默认小车图片，默认true
    public final boolean isDefaultCarIcon = true;
    //是否正在绘制
    public boolean isDrawing = false;
    //渲染模式
    public Mode mode = Mode.Overview;
    //主路 id
    public String mainRouteId = "";

    /**
     * Read only in onNavDataInfoUpdate: in Remaining a main route switch zeroes totalDistance so
     * the bar rescales to the new route, while Overview keeps the earlier total and treats the
     * shorter route as an offset.
     */
    public enum Mode {
        Overview,
        Remaining
    }

    public NavTrafficBar(Context context) {
        this(context, null);
    }

    public NavTrafficBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavTrafficBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after field initializers, so the size fields are still zero here and always get their
     * dp defaults; strokeWith and rectRound are set unconditionally, overriding the field
     * initializer of strokeWith.
     */
    private void init(Context context) {
        if (trafficWidth == 0) {
            trafficWidth = dip2px(context, 12f);
        }
        if (trafficHeight == 0) {
            //如果没有设置，默认给一个350dp
            trafficHeight = dip2px(context, 350f);
        }
        if (carIconWidth == 0) {
            carIconWidth = dip2px(context, 26f);
        }
        if (carIconHeight == 0) {
            carIconHeight = dip2px(context, 26f);
        }
        // drawCarAndArea skips the icon when carBitmap is null, so a null result here only hides
        // the car.
        carBitmap = m_2.a(R.drawable.navix_ui_icon_traffic_bar_car);
        carHasPassedProportion = 0;
        strokeWith = dip2px(context, 3f);
        rectRound = dip2px(context, 9f);
        roundRectPaint = new Paint();
        roundRectPaint.setColor(strokeColor);

        roundRectPaint.setAntiAlias(true);
        rectF = new RectF();
        trafficBarPaint = new Paint();
        trafficBarPaint.setAntiAlias(true);
        trafficBarPaint.setStrokeCap(Paint.Cap.ROUND);
        carIconAreaPrint = new Paint();
        carIconAreaPrint.setAntiAlias(true);
        carIconAreaPrint.setColor(hasPassedColor);
        carIconPrint = new Paint();
        carIconPrint.setDither(true);
        carIconPrint.setFilterBitmap(true);
        carIconPrint.setAntiAlias(true);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation, e.g. 3dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, cast to 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds a scaled copy with a scale matrix, e.g. a 52x52 source to 26x26 uses factors 0.5 and
     * 0.5; the filter flag smooths the downscale, and the source bitmap is left as it is.
     */
    private Bitmap conversionBitmap(Bitmap b, int newWidth, int newHeight) {
        //获取当前bitmap的长宽
        int width = b.getWidth();
        int height = b.getHeight();
        //创建matrix对象
        Matrix m = new Matrix();
        //调用postScale方法设置成宽高
        float sWidth = ((float) newWidth) / width;
        float sHeight = ((float) newHeight) / height;
        m.postScale(sWidth, sHeight);
        //调用createBitmap，传入修改大小的matrix参数，生成新的bitmap
        return Bitmap.createBitmap(b, 0, 0, width, height, m, true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until updateTraffic has filled both arrays at least once.
        if (trafficColors != null && trafficColorDistances != null) {
            isDrawing = true;
            //绘制外边框
            if (isStroke) {
                drawRoundRect(canvas);
            }

            // The clip set by drawRoundRectByPath must be undone before the car is drawn, so
            // segments and overlay stay inside the rounded inner area while the car icon may
            // overlap the border.
            canvas.save();
            drawRoundRectByPath(canvas);
            drawAreaInNavigation(canvas);
            // Drawn after the segments so the driven overlay covers them.
            drawCarHasArea(canvas);
            canvas.restore();
            drawCarAndArea(canvas);
            isDrawing = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // An exact width fixes the bar: trafficWidth is what remains after both border widths,
        // padding and, when horizontal, reserveLength, e.g. vertical, 40px exact, 8px border, no
        // padding gives 24px.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            //是否是纵向
            if (isVertical) {
                trafficWidth = widthSize - strokeWith * 2 - getPaddingLeft() - getPaddingRight();
            } else {
                trafficWidth = widthSize - strokeWith * 2 - getPaddingLeft() - getPaddingRight() - reserveLength;
            }
        } else if (widthMode == View.MeasureSpec.UNSPECIFIED || widthMode == View.MeasureSpec.AT_MOST) {
            //是否是纵向
            if (isVertical) {
                widthSize = trafficWidth + strokeWith * 2 + getPaddingLeft() + getPaddingRight();
            } else {
                widthSize = trafficWidth + strokeWith * 2 + reserveLength + getPaddingLeft() + getPaddingRight();
            }
        }
        // Height follows the same scheme, with reserveHeightLength taking the place of
        // reserveLength only when vertical.
        if (heightMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.AT_MOST) {
            //是否是纵向
            if (isVertical) {
                heightSize = trafficHeight + strokeWith * 2 + getPaddingTop() + getPaddingBottom() + reserveHeightLength;
            } else {
                heightSize = trafficHeight + strokeWith * 2 + getPaddingTop() + getPaddingBottom();
            }
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            //是否是纵向
            if (isVertical) {
                trafficHeight = heightSize - strokeWith * 2 - getPaddingTop() - getPaddingBottom() - reserveHeightLength;
            } else {
                trafficHeight = heightSize - strokeWith * 2 - getPaddingTop() - getPaddingBottom();
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 绘制圆角矩形
     */
    private void drawRoundRect(Canvas canvas) {
        roundRectPaint.setColor(strokeColor);
        if (isVertical) {
            rectF.left = getPaddingLeft();
            rectF.top = getPaddingTop();
            rectF.right = trafficWidth + strokeWith * 2 + getPaddingLeft();
            rectF.bottom = trafficHeight + strokeWith * 2 + reserveHeightLength + getPaddingTop();
            canvas.drawRoundRect(rectF, rectRound, rectRound, roundRectPaint);
        } else {
            rectF.left = getPaddingLeft();
            rectF.top = getPaddingTop();
            rectF.right = trafficWidth + strokeWith * 2 + reserveLength + getPaddingLeft();
            rectF.bottom = trafficHeight + strokeWith * 2 + getPaddingTop();
            canvas.drawRoundRect(rectF, rectRound, rectRound, roundRectPaint);
        }
    }

    /**
     * 使用path裁剪出边框内的圆角矩形区域
     */
    private void drawRoundRectByPath(Canvas canvas) {
        if (isVertical) {
            path = new Path();
            if (isStroke) {
                path.addRoundRect(new RectF(getPaddingLeft() + strokeWith, getPaddingTop() + strokeWith, strokeWith + trafficWidth + getPaddingLeft(), strokeWith + trafficHeight + reserveHeightLength + getPaddingTop()),
                        new float[]{rectRound, rectRound, rectRound, rectRound, rectRound, rectRound, rectRound, rectRound}, Path.Direction.CW);
            }
            canvas.clipPath(path);
        } else {
            path = new Path();
            if (isStroke) {
                path.addRoundRect(new RectF(getPaddingLeft() + strokeWith, getPaddingTop() + strokeWith, strokeWith + trafficWidth + reserveLength + getPaddingLeft(), strokeWith + trafficHeight + getPaddingTop()),
                        new float[]{rectRound, rectRound, rectRound, rectRound, rectRound, rectRound, rectRound, rectRound}, Path.Direction.CW);
            }
            canvas.clipPath(path);
        }
    }

    /**
     * 根据路线的路况数据获取路况颜色和各段距离
     */
    private void updateTraffic(List<NavRouteTrafficItem> trafficItems) {
        if (trafficItems == null) {
            return;
        }
        int dLength = trafficItems.size();
        trafficColors = new int[dLength];
        trafficColorDistances = new int[dLength];
        int length = 0;
        for (int i = 0, trafficItemsSize = trafficItems.size(); i < trafficItemsSize; i++) {
            NavRouteTrafficItem item = trafficItems.get(i);
            trafficColors[i] = item.getTrafficStatus().asValue();
            trafficColorDistances[i] = item.getDistance();
            length += item.getDistance();
        }
        // Example: totalDistance 10000 and a new segment sum of 7000 takes the middle branch,
        // giving offsetDistance 3000, so the segments are drawn after the already driven 30% of
        // the bar; a sum equal to or above the total replaces the total and clears the offset.
        if (totalDistance == 0.0) {
            //如果是第一次 全部画
            totalDistance = length;
            offsetDistance = 0;
        } else if (totalDistance > length) {
            offsetDistance = totalDistance - length;
        } else {
            totalDistance = length;
            offsetDistance = 0;
        }
        invalidate();
    }

    /**
     * 根据路况类型判断路况显示颜色
     */
    private int getTrafficColorByCode(int trafficStatus) {
        switch (trafficStatus) {
            case 0:
                return smoothColor;
            case 1:
                return slowColor;
            case 2:
                return verySlowColor;
            case 3:
                return noneColor;
            case 4:
                return jamColor;
            default:
                return -1;
        }
    }

    /**
     * 绘制路况条
     */
    private void drawAreaInNavigation(Canvas canvas) {
        //纵向时按高度分段绘制，否则按宽度分段绘制
        long lengthStart;
        // Vertical segments stack upward from the bottom edge: each spans from trafficHeight -
        // lengthStart + strokeWith up by its own pixel length.
        if (isVertical) {
            //按已走过的偏移量计算起始位置
            lengthStart = Math.round((offsetDistance / totalDistance) * trafficHeight);
            for (int i = 0; i < trafficColorDistances.length; i++) {
                // Example: trafficHeight 350, totalDistance 10000, offset 3000 gives lengthStart
                // 105; a 2000 segment has rate 0.2 and length 70, so it spans 175 to 245 plus
                // strokeWith, and lengthStart becomes 175.
                double rate = (trafficColorDistances[i] * 1.0 / (totalDistance + 0.0));
                long length = Math.round(rate * (trafficHeight + 0.0));
                trafficBarPaint.setColor(getTrafficColorByCode(trafficColors[i]));
                long minSort = trafficHeight - lengthStart - length + strokeWith;
                long maxSort = trafficHeight - lengthStart + strokeWith;
                // Clamping to strokeWith keeps rounding surplus in the last segments from drawing
                // above the top inner edge.
                if (minSort < strokeWith) {
                    minSort = strokeWith;
                }
                if (maxSort < strokeWith) {
                    maxSort = strokeWith;
                }
                canvas.drawRect(strokeWith + getPaddingLeft(), minSort + getPaddingTop(), trafficWidth + strokeWith + getPaddingLeft(), maxSort + getPaddingTop(), trafficBarPaint);
                lengthStart += length;
            }
        } else {
            // Horizontal segments run left to right, starting after reserveLength, and both ends
            // are clamped to the right inner edge reserveLength + trafficWidth + strokeWith.
            lengthStart = Math.round((offsetDistance / totalDistance) * trafficWidth);
            for (int i = 0; i < trafficColorDistances.length; i++) {
                double rate = (trafficColorDistances[i] * 1.0 / (totalDistance + 0.0));
                long length = Math.round((trafficWidth + 0) * rate);
                trafficBarPaint.setColor(getTrafficColorByCode(trafficColors[i]));
                long minSort = reserveLength + lengthStart + strokeWith;
                long maxSort = minSort + length;
                if (maxSort > (reserveLength + trafficWidth + strokeWith)) {
                    maxSort = reserveLength + trafficWidth + strokeWith;
                }
                if (minSort > (reserveLength + trafficWidth + strokeWith)) {
                    minSort = reserveLength + trafficWidth + strokeWith;
                }
                canvas.drawRect(minSort + getPaddingLeft(), strokeWith + getPaddingTop(), maxSort + getPaddingLeft(), trafficHeight + strokeWith + getPaddingTop(), trafficBarPaint);
                lengthStart += length;
            }
        }
    }

    //小车画笔
    public Paint carIconPrint;

    /**
     * 绘制小车
     */
    private void drawCarAndArea(Canvas canvas) {
        // Both vertical branches compute the same position: the icon is centered across the bar
        // and its center sits on the progress line trafficHeight * (1 - carHasPassedProportion) +
        // strokeWith, e.g. 350, 0.4, 8px border and 26px icon give 210 + 8 - 13 = 205.
        if (isVertical) {
            long carLeft;
            long carTop;
            //计算小车的位置
            if (carIconWidth > trafficWidth) {//说明是遮盖边框的模式
                carLeft = strokeWith + (trafficWidth - carIconWidth) / 2;
                carTop = Math.round(trafficHeight * (1 - carHasPassedProportion) + strokeWith - (carIconHeight / 2));
            } else {
                carLeft = strokeWith + (trafficWidth - carIconWidth) / 2;
                carTop = Math.round(trafficHeight * (1 - carHasPassedProportion) + strokeWith - (carIconHeight / 2));
            }
            if (null != carBitmap) {
                // A bitmap of the wrong size is rescaled once and stored back, so later draws
                // reuse it; setCarIcon or a size setter triggers one new rescale on the next draw.
                if ((carBitmap.getHeight() != carIconHeight) || (carBitmap.getWidth() != carIconWidth)) {
                    carBitmap = conversionBitmap(carBitmap, carIconWidth, carIconHeight);
                }
                canvas.drawBitmap(carBitmap, carLeft + getPaddingLeft(), carTop + getPaddingTop(), carIconPrint);
            }
        } else {
            //计算小车的位置
            long carLeft;
            long carTop;
            if (isCarIconAlignTopLine) {
                // The two reserveLength terms cancel, so the left edge is trafficWidth *
                // carHasPassedProportion + strokeWith, which is the progress point itself when
                // aligned and shifted left by half the icon width otherwise.
                carLeft = Math.round((trafficWidth * carHasPassedProportion) - reserveLength + reserveLength + strokeWith);
            } else {
                carLeft = Math.round((trafficWidth * carHasPassedProportion) - reserveLength + reserveLength + strokeWith - (carIconWidth / 2));
            }
            // Integer division centers the icon across the bar height, rounding down by half a
            // pixel for odd differences.
            carTop = strokeWith + (trafficHeight - carIconHeight) / 2;
            if (null != carBitmap) {
                if ((carBitmap.getHeight() != carIconHeight) || (carBitmap.getWidth() != carIconWidth)) {
                    carBitmap = conversionBitmap(carBitmap, carIconWidth, carIconHeight);
                }
                canvas.drawBitmap(carBitmap, carLeft + getPaddingLeft(), carTop + getPaddingTop(), carIconPrint);
            }

        }
    }

    /**
     * 绘制小车经过的界面
     */
    private void drawCarHasArea(Canvas canvas) {
        // Vertical overlay spans from the progress line down to the bottom, including
        // reserveHeightLength; the horizontal one spans from the left inner edge through
        // reserveLength to the progress point.
        if (isVertical) {
            //反向绘制
            canvas.drawRect(strokeWith + getPaddingLeft(), Math.round((trafficHeight + 0) * (1 - carHasPassedProportion) + strokeWith + (getPaddingTop())), trafficWidth + strokeWith + getPaddingLeft(), trafficHeight + strokeWith + reserveHeightLength + getPaddingTop(), carIconAreaPrint);

        } else {
            canvas.drawRect(strokeWith + getPaddingLeft(), strokeWith + getPaddingTop(), Math.round(trafficWidth * carHasPassedProportion + reserveLength + strokeWith + getPaddingLeft()), trafficHeight + strokeWith + getPaddingTop(), carIconAreaPrint);
        }
    }

    /**
     * Only entries whose route id equals mainRouteId update the arrays; mainRouteId is set in
     * onNavDataInfoUpdate.
     */
    public void updateRouteTraffic(List<NavDriveRouteData> routeDataList) {
        for (NavDriveRouteData data : routeDataList) {
            if (data.getRouteId().equals(mainRouteId)) {
                updateTraffic(data.getTrafficItems());
            }
        }
    }


    /**
     * 设置路况宽度
     */
    public void setLineWidth(int trafficWidth) {
        // Also rescales the corner radius and car icon from the new width, e.g. width 24 and
        // border 8 give rectRound 64 and a 56px icon. Neither invalidate nor requestLayout is
        // called, and an exact measured size later overwrites trafficWidth again.
        if (trafficWidth > 0) {
            this.trafficWidth = trafficWidth;
            rectRound = 2 * (trafficWidth + strokeWith);
            carIconHeight = carIconWidth = trafficWidth + 4 * strokeWith;
        }
    }

    /**
     * 设置边框宽度，同时更新圆角和小车宽高
     */
    public void setBorderWidth(int sw) {
        // Uses the same formulas as setLineWidth but with the current trafficWidth and the new
        // border width.
        if (sw > 0) {
            this.strokeWith = sw;
            int units = this.trafficWidth;
            rectRound = 2 * (units + sw);
            carIconWidth = units + sw * 4;
            carIconHeight = units + sw * 4;
        }
    }

    public void setCarIcon(Bitmap bitmap) {
        carBitmap = bitmap;
    }

    public void setBorderColor(int color) {
        this.strokeColor = color;
    }

    public void setTrafficColorOfVerySlow(int verySlowColor) {
        this.verySlowColor = verySlowColor;
    }

    public void setTrafficColorOfUnknown(int noneColor) {
        this.noneColor = noneColor;
    }

    public void setTrafficColorOfJam(int jamColor) {
        this.jamColor = jamColor;
    }

    public void setTrafficColorOfSlow(int slowColor) {
        this.slowColor = slowColor;
    }

    public void setTrafficColorOfSmooth(int smoothColor) {
        this.smoothColor = smoothColor;
    }

    /**
     * carIconAreaPrint keeps its color between draws, so it is updated here too; the other traffic
     * colors are read from their fields at each draw.
     */
    public void setTrafficColorOfErase(int hasPassedColor) {
        this.hasPassedColor = hasPassedColor;
        carIconAreaPrint.setColor(hasPassedColor);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * 重置进度
     */
    public void reset() {
        // Zeroing totalDistance makes the next updateTraffic treat its data as a new full route.
        totalDistance = 0.0;
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
        NavDriveRouteData routeData = info.getMainRouteData();
        if (routeData == null) {
            return;
        }
        // The traffic arrays are rebuilt only on the first data, on a change of original route
        // (always with a reset), or on a change of main route; repeated updates for the same
        // routes only move the car.
        if (totalDistance == 0) {
            reset();
            updateTraffic(routeData.getTrafficItems());
        } else if (!lastOriginalRouteId.equals(info.getOriginalRouteId())) {
            reset();
            updateTraffic(routeData.getTrafficItems());
        } else if (!mainRouteId.equals(info.getMainRouteId())) {
            // 在 Remaining 模式下主路切换时，重置 totalDistance
            if (mode == Mode.Remaining) {
                reset();
            }
            updateTraffic(routeData.getTrafficItems());
        }

        // Stored after the checks above so the next call compares against this update.
        lastOriginalRouteId = info.getOriginalRouteId();
        mainRouteId = info.getMainRouteId();

        // Progress is the driven share of the stored total, e.g. total 10000 and remaining 6000
        // give 0.4; a remaining distance at or above the total leaves the previous proportion
        // unchanged.
        if (totalDistance != 0 && totalDistance > routeData.getRemainingDist()) {
            carHasPassedProportion = (totalDistance - routeData.getRemainingDist()) / totalDistance;
            // Skips invalidation while onDraw is running, since isDrawing is true only between its
            // first and last draw steps.
            if (!isDrawing) {
                invalidate();
            }
        }
    }

    /**
     * Public entry point with the same effect as the observer callback.
     */
    public void updateNavDataInfo(NavDriveDataInfo navDriveDataInfo) {
        onNavDataInfoUpdate(navDriveDataInfo);
    }

    /**
     * Day/night changes and the binding and navigation lifecycle callbacks below have no effect;
     * colors change only through the setters.
     */
    @Override
    public void onDayNightStatusChange(NavDayNightStatus status) {

    }

    @Override
    public void onViewBound() {

    }

    @Override
    public void onViewUnBound() {

    }

    @Override
    public void onNavigationStartReal() {

    }

    @Override
    public void onNavigationStopReal() {

    }
}
