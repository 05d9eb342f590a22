/*
 * Renders a route traffic bubble into a bitmap and hands it to the map as a raw pixel buffer.
 * drawBubble checks its input and the static context set by init, then draw sizes the bubble with
 * calcBitmapSize, allocates a bitmap of that size and paints it in a fixed order. drawBackground
 * returns the bubble body rectangle, drawFirstText places the main text inside it and returns the
 * text position, and drawSecondLine places the optional light text, sometimes with a traffic-light
 * icon, below that. ColorHelper supplies day or night colors from resources, SizeHelper turns dp
 * and sp constants into pixels for the descriptor's density, and init must run before drawBubble
 * or every call returns null.
 */
package com.tencent.pangu.mapbiz.internal.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.BubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.MapResourceContentDescriptor;
import com.tencent.pangu.mapbiz.api.resource.TrafficBubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.internal.util.DimensionUtil;
import com.tencent.pangu.mapbiz.internal.util.MBBitmapUtil;
import com.tencent.pangu.mapbiz.internal.util.MBLogUtil;

public class DrawRouteTrafficBubbleTask {

    public static final String TAG = "[DrawRouteTrafficBubbleTask]";
    @SuppressLint("StaticFieldLeak")
    public static Context ctx;

    /**
     * Resolves every bubble color from resources once per draw, picking the day or the night set
     * of resource ids by the isDayMode flag.
     */
    public static class ColorHelper {
        public int color_background;
        public int color_font_first;
        public int color_font_second;
        public int color_second_background;
        public int color_light_background;
        public int color_light_red;
        public int color_light_yellow;
        public int color_light_green;
        public int shadowColor;

        public ColorHelper(Context context, boolean isDayMode) {
            // The shadow color comes from one resource for both modes, so it is set before the day
            // or night branch.
            this.shadowColor = context.getResources().getColor(R.color.mapbiz_bubble_shadow);
            if (isDayMode) {
                color_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_bg_color);
                color_font_first = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_text_first_color);
                color_font_second = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_text_second_color);
                color_second_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_second_bg_color);
                color_light_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_bg_color);
                color_light_red = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_red_color);
                color_light_yellow = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_yellow_color);
                color_light_green = context.getResources().getColor(R.color.mapbiz_traffic_bubble_day_light_green_color);
            } else {
                color_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_bg_color);
                color_font_first = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_text_first_color);
                color_font_second = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_text_second_color);
                color_second_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_second_bg_color);
                color_light_background = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_bg_color);
                color_light_red = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_red_color);
                color_light_yellow = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_yellow_color);
                color_light_green = context.getResources().getColor(R.color.mapbiz_traffic_bubble_night_light_green_color);
            }
        }
    }

    /**
     * Keeps each size twice: the raw_ constants are density-independent values (sp for the two
     * font sizes, dp for the rest), and the matching instance fields hold them in pixels for one
     * density after reset.
     */
    public static class SizeHelper {
        public static final float raw_first_font_size = 28.0f;
        public static final float raw_second_font_size = 24.0f;

        public static final float raw_background_corner_radius = 12.0f;
        public static final float raw_corner_radius_rectangle = 12.0f;

        public static final float raw_first_second_font_padding = 10.0f;

        public static final float raw_padding_left_right_font_rectangle = 16.0f;
        public static final float raw_padding_top_bottom_font_rectangle = 10.0f;
        public static final float raw_second_rectangle_padding_left_right = 16.0f;
        public static final float raw_second_rectangle_padding_top_bottom = 10.0f;
        public static final float raw_left_right_icon_padding = 16.0f;

        public static final float raw_left_offset = 17.0f;
        public static final float raw_bottom_offset = 17.0f;
        public static final float raw_anchor_offset = 17.0f;
        public static final float raw_shadowRadius = 6.0f;
        public static final float rawAnchorShadowOffsetX = 0.0f;
        public static final float rawAnchorShadowOffsetY = 3.0f;

        public static final float raw_second_bg_margin = 1.0f;

        /**
         * The light sizes fit together: in raw dp, a 4.32 margin plus three circles of radius 4.32
         * with two 1.73 gaps spans 4.32 + 25.92 + 3.46 + 4.32 = 38.02, about the 38 dp background
         * width.
         */
        public static final float raw_light_background_width = 38.0f;
        public static final float raw_light_background_height = 17.27f;
        public static final float raw_light_radius = 4.32f;
        public static final float raw_light_margin_left_right = 4.32f;
        public static final float raw_light_light_margin = 1.73f;

        public float first_font_size;
        public float second_font_size;

        public float background_corner_radius;
        public float corner_radius_rectangle;

        public float first_second_font_padding;

        public float padding_left_right_font_rectangle;
        public float padding_top_bottom_font_rectangle;
        public float second_rectangle_padding_left_right;
        public float second_rectangle_padding_top_bottom;
        public float left_right_icon_padding;

        public float left_offset;
        public float bottom_offset;
        public float anchor_offset;
        public float shadowRadius;
        public float anchorShadowOffsetY;
        public float anchorShadowOffsetX;

        public float second_bg_margin;

        public float light_background_width;
        public float light_background_height;
        public float light_radius;
        public float light_margin_left_right;
        public float light_light_margin;

        /**
         * Recomputes every pixel field from the raw constants for the given density, with fonts
         * through sp2px and all other sizes through dp2px; a new density needs a new reset before
         * the fields are valid.
         */
        public void reset(float mapScreenDensity) {
            first_font_size = DimensionUtil.sp2px(raw_first_font_size, mapScreenDensity);
            second_font_size = DimensionUtil.sp2px(raw_second_font_size, mapScreenDensity);

            background_corner_radius = DimensionUtil.dp2px(raw_background_corner_radius, mapScreenDensity);
            corner_radius_rectangle = DimensionUtil.dp2px(raw_corner_radius_rectangle, mapScreenDensity);

            second_rectangle_padding_top_bottom = DimensionUtil.dp2px(raw_second_rectangle_padding_top_bottom, mapScreenDensity);
            padding_left_right_font_rectangle = DimensionUtil.dp2px(raw_padding_left_right_font_rectangle, mapScreenDensity);
            padding_top_bottom_font_rectangle = DimensionUtil.dp2px(raw_padding_top_bottom_font_rectangle, mapScreenDensity);
            second_rectangle_padding_left_right = DimensionUtil.dp2px(raw_second_rectangle_padding_left_right, mapScreenDensity);
            left_right_icon_padding = DimensionUtil.dp2px(raw_left_right_icon_padding, mapScreenDensity);


            left_offset = DimensionUtil.dp2px(raw_left_offset, mapScreenDensity);
            bottom_offset = DimensionUtil.dp2px(raw_bottom_offset, mapScreenDensity);
            first_second_font_padding = DimensionUtil.dp2px(raw_first_second_font_padding, mapScreenDensity);
            anchor_offset = DimensionUtil.dp2px(raw_anchor_offset, mapScreenDensity);
            shadowRadius = DimensionUtil.dp2px(raw_shadowRadius, mapScreenDensity);
            // Copied without conversion, so this offset stays in raw units rather than pixels.
            anchorShadowOffsetX = rawAnchorShadowOffsetX;
            anchorShadowOffsetY = DimensionUtil.dp2px(rawAnchorShadowOffsetY, mapScreenDensity);

            second_bg_margin = DimensionUtil.dp2px(raw_second_bg_margin, mapScreenDensity);

            light_background_width = DimensionUtil.dp2px(raw_light_background_width, mapScreenDensity);
            light_background_height = DimensionUtil.dp2px(raw_light_background_height, mapScreenDensity);
            light_radius = DimensionUtil.dp2px(raw_light_radius, mapScreenDensity);
            light_margin_left_right = DimensionUtil.dp2px(raw_light_margin_left_right, mapScreenDensity);
            light_light_margin = DimensionUtil.dp2px(raw_light_light_margin, mapScreenDensity);
        }

        /**
         * Private, so only this outer class can create a SizeHelper, and each one is converted for
         * its density before it is returned.
         */
        private SizeHelper(float mapScreenDensity) {
            reset(mapScreenDensity);
        }
    }


    /**
     * Returns null without drawing when the descriptor is null, is not a
     * TrafficBubbleDrawDescriptor, when init has not set ctx, or when draw yields no bitmap. It is
     * synchronized on the class, as is init, so ctx cannot be replaced while a bubble is being
     * drawn.
     */
    public synchronized static MapResourceContentDescriptor drawBubble(BubbleDrawDescriptor bubbleDrawDescriptor) {
        if (bubbleDrawDescriptor == null) {
            return null;
        }
        if (!(bubbleDrawDescriptor instanceof TrafficBubbleDrawDescriptor)) {
            MBLogUtil.w("[DrawRouteTrafficBubbleTask]!(bubbleDrawDescriptor instanceof TrafficBubbleDrawDescriptor)");
            return null;
        }
        if (ctx == null) {
            return null;
        }

        //draw bitmap
        Bitmap bitmap = draw((TrafficBubbleDrawDescriptor) bubbleDrawDescriptor);
        if (bitmap == null) {
            MBLogUtil.d("[DrawRouteTrafficBubbleTask]bitmap is null");
            return null;
        }

        //construct MapResourceContentDescriptor
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // One int per pixel, in row-major order with a stride equal to the bitmap width, so the
        // buffer covers the whole bitmap.
        int[] line = new int[bitmapWidth * bitmapHeight];
        bitmap.getPixels(line, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        // The pixels are already copied into the array, so the bitmap is freed here and must not
        // be read after this line.
        bitmap.recycle();
        // The array goes through MBBitmapUtil.convertArgbToABGR before being packed to bytes, so
        // the buffer's channel order follows that helper rather than Android's ARGB int layout.
        MBBitmapUtil.convertArgbToABGR(line);

        MapResourceContentDescriptor contentDescriptor = new MapResourceContentDescriptor();
        // Width and height are stored as shorts, so the map receives them truncated to 16 bits.
        contentDescriptor.setWidth((short) bitmapWidth);
        contentDescriptor.setHeight((short) bitmapHeight);
        contentDescriptor.setBuffer(MBBitmapUtil.convertToByteArray(line));
        // The scale is the descriptor's density, the same density SizeHelper used, so the map can
        // relate buffer pixels back to dp.
        contentDescriptor.setScale(bubbleDrawDescriptor.getMapScreenDensity());
        return contentDescriptor;
    }

    /**
     * Builds the bubble bitmap. One Paint is shared by every drawing step, and each step changes
     * its text size and color, so the steps must run in the order below.
     */
    public static Bitmap draw(TrafficBubbleDrawDescriptor descriptor) {
        MBLogUtil.i(TAG + "draw descriptor:" + descriptor.toString());
        //initialize variables
        Paint paint = new Paint();
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setTypeface(DrawUtil.createTypeFace(descriptor.getFontName()));
        SizeHelper sizeHelper = new SizeHelper(descriptor.getMapScreenDensity());
        sizeHelper.reset(descriptor.getMapScreenDensity());

        //set canvas
        int[] size = calcBitmapSize(paint, sizeHelper, descriptor);
        int w = size[0];
        int h = size[1];
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Bitmap density is in dpi, where 160 is one unit of density; a map density of 2.0 gives
        // 320 and 1.5 gives 240, truncated to int.
        bitmap.setDensity((int) (descriptor.getMapScreenDensity() * 160));
        Canvas canvas = new Canvas(bitmap);

        //draw line
        ColorHelper colorHelper = new ColorHelper(ctx, descriptor.isDayMode());
        RectF rectF = drawBackground(descriptor, paint, sizeHelper, w, h, canvas, colorHelper);
        float[] ret = drawFirstText(descriptor, paint, sizeHelper, canvas, colorHelper, rectF);
        // drawSecondLine relies on the paint still holding the first font size that drawFirstText
        // set, and on the text position that drawFirstText returns.
        drawSecondLine(descriptor, paint, sizeHelper, canvas, colorHelper, ret, rectF);
        return bitmap;
    }

    /**
     * Draws the optional lower band and does nothing when light_text is empty. It starts from the
     * first text's [x, y] in ret and fills the lower half of the body rectangle that
     * drawBackground returned.
     */
    public static void drawSecondLine(TrafficBubbleDrawDescriptor descriptor, Paint paint,
                                      SizeHelper sizeHelper, Canvas canvas, ColorHelper colorHelper,
                                      float[] ret, RectF backgroundRectF) {
        if (TextUtils.isEmpty(descriptor.light_text)) {
            return;
        }

        //initialize variables
        float x = ret[0];
        // The paint still carries the first font here, so y moves past the first line's height
        // plus first_second_font_padding; the next line switches the paint to the second font only
        // after this value is taken.
        float y = ret[1] + DrawUtil.getFontHeight(paint.getFontMetrics()) + sizeHelper.first_second_font_padding;
        paint.setTextSize(sizeHelper.second_font_size);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = DrawUtil.getFontHeight(fm);
        String str = descriptor.light_text;
        //draw background
        paint.setColor(colorHelper.color_second_background);
        // The band runs from the vertical middle of the body to its bottom, inset by
        // second_bg_margin on the left, right and bottom so the body color shows as a thin border.
        RectF rect = new RectF(
                backgroundRectF.left + sizeHelper.second_bg_margin,
                backgroundRectF.top + backgroundRectF.height() / 2,
                backgroundRectF.right - sizeHelper.second_bg_margin,
                backgroundRectF.bottom - sizeHelper.second_bg_margin
        );
        DrawUtil.drawRoundRect(canvas, paint, rect, 0, 0, sizeHelper.corner_radius_rectangle, sizeHelper.corner_radius_rectangle);

        //draw light background
        if (descriptor.extra_type == 27) {
            float y2 = y + (rect.height() - sizeHelper.light_background_height) / 2;
            DrawUtil.drawSemicircleRect(canvas, paint, colorHelper.color_light_background,
                    x, y2, sizeHelper.light_background_width, sizeHelper.light_background_height);
            paint.setColor(colorHelper.color_light_red);
            canvas.drawCircle(x + sizeHelper.light_margin_left_right + sizeHelper.light_radius,
                    y2 + sizeHelper.light_background_height / 2,
                    sizeHelper.light_radius, paint);
            paint.setColor(colorHelper.color_light_yellow);
            // Circle centers step by one diameter plus light_light_margin: the first is at margin
            // + r, the second at margin + 3r + gap, the third at margin + 5r + 2 gaps.
            canvas.drawCircle(x + sizeHelper.light_margin_left_right + sizeHelper.light_radius * 3 + sizeHelper.light_light_margin,
                    y2 + sizeHelper.light_background_height / 2,
                    sizeHelper.light_radius, paint);
            paint.setColor(colorHelper.color_light_green);
            canvas.drawCircle(x + sizeHelper.light_margin_left_right + sizeHelper.light_radius * 5 + sizeHelper.light_light_margin * 2,
                    y2 + sizeHelper.light_background_height / 2,
                    sizeHelper.light_radius, paint);
            // Shifts the text by the icon width plus left_right_icon_padding, the same extra width
            // calcBitmapSize adds to sWidth in this case.
            x = x + sizeHelper.light_background_width + sizeHelper.left_right_icon_padding;
        }

        //draw text
        y = y + (rect.height() - h) / 2;
        paint.setColor(colorHelper.color_font_second);
        DrawUtil.canvasDrawText(paint, canvas, x, y, str, fm);

    }

    /**
     * Draws the main text and returns its [x, y] for drawSecondLine. Both start at shadowRadius,
     * so nothing is drawn into the shadow margin around the bitmap.
     */
    public static float[] drawFirstText(TrafficBubbleDrawDescriptor descriptor, Paint paint,
                                        SizeHelper sizeHelper, Canvas canvas, ColorHelper colorHelper, RectF rect) {
        //initialize variables
        paint.setTextSize(sizeHelper.first_font_size);
        paint.setColor(colorHelper.color_font_first);
        float x = sizeHelper.shadowRadius;
        float y = sizeHelper.shadowRadius;
        float h = rect.height();
        // When a second line exists the main text gets only the top half of the body, so it is
        // centered within that half.
        if (!TextUtils.isEmpty(descriptor.light_text)) {
            h = h / 2;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height is rounded up to whole pixels; for example, a body of height 80 with a
        // second line gives h = 40, and a text height of 30 centers it with offsetY = 5.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);

        float paddingX = sizeHelper.padding_left_right_font_rectangle;
        float offsetY = (h - textHeight) / 2;
        String str = descriptor.getTextContent();

        // the text position depends on which side the bubble anchor is on
        if (descriptor.getBubbleDirection() == 0) {
            x += paddingX;
            y += offsetY;
        } else if (1 == descriptor.getBubbleDirection()) {
            x += sizeHelper.left_offset + paddingX;
            y += offsetY;
        } else if (2 == descriptor.getBubbleDirection()) {
            x += paddingX;
            y += offsetY + sizeHelper.bottom_offset;
        } else if (3 == descriptor.getBubbleDirection()) {
            x += sizeHelper.left_offset + paddingX;
            y += sizeHelper.left_offset + offsetY;
        }
        DrawUtil.canvasDrawText(paint, canvas, x, y, str, paint.getFontMetrics());
        return new float[]{x, y};
    }

    /**
     * Chooses the colors for the body and asks DrawUtil.drawNormalRoundBackground to draw it with
     * its shadow and anchor for the bubble's direction, returning the body rectangle that the text
     * steps lay out against.
     */
    public static RectF drawBackground(TrafficBubbleDrawDescriptor descriptor, Paint paint,
                                       SizeHelper sizeHelper, int bitmapWidth, int bitmapHeight,
                                       Canvas canvas, ColorHelper colorHelper) {
        int bkgColor = colorHelper.color_background;
        int bkgColor2 = colorHelper.color_background;
        float pHeight = 0;
        // Only with a second line and direction 0 or 1 does the second color become
        // color_second_background with a pHeight of second_bg_margin. Without a second line, or
        // for direction 2 or 3, both colors stay color_background and pHeight stays 0.
        if (!TextUtils.isEmpty(descriptor.light_text)) {
            if (descriptor.getBubbleDirection() == 0) {
                bkgColor2 = colorHelper.color_second_background;
                pHeight = sizeHelper.second_bg_margin;
                bkgColor = colorHelper.color_background;
            } else if (1 == descriptor.getBubbleDirection()) {
                bkgColor2 = colorHelper.color_second_background;
                pHeight = sizeHelper.second_bg_margin;
                bkgColor = colorHelper.color_background;
            } else if (2 == descriptor.getBubbleDirection()) {
                bkgColor2 = colorHelper.color_background;
                bkgColor = colorHelper.color_background;
            } else if (3 == descriptor.getBubbleDirection()) {
                bkgColor2 = colorHelper.color_background;
                bkgColor = colorHelper.color_background;
            }
        }

        return DrawUtil.drawNormalRoundBackground(
                descriptor.getBubbleDirection(),
                canvas, paint,
                bitmapWidth, bitmapHeight,
                sizeHelper.background_corner_radius, sizeHelper.left_offset, sizeHelper.bottom_offset, sizeHelper.anchor_offset,
                colorHelper.color_background, sizeHelper.shadowRadius,
                colorHelper.shadowColor, sizeHelper.anchorShadowOffsetX, sizeHelper.anchorShadowOffsetY, bkgColor2, pHeight,
                bkgColor);
    }

    /**
     * Returns {width, height} in pixels. It leaves the paint at the last font size it measured,
     * which draw's later steps reset before use.
     */
    public static int[] calcBitmapSize(Paint paint, SizeHelper sizeHelper, TrafficBubbleDrawDescriptor descriptor) {
        paint.setTextSize(sizeHelper.first_font_size);
        String firstFontStr = descriptor.getTextContent();
        float fWidth = paint.measureText(firstFontStr);
        float fHeight = DrawUtil.getFontHeight(paint.getFontMetrics());

        String lightStr = descriptor.light_text;
        float sWidth = 0;
        float sHeight = 0;
        // An empty light_text adds no width or height, giving a one-line bubble.
        if (!TextUtils.isEmpty(lightStr)) {
            paint.setTextSize(sizeHelper.second_font_size);
            sWidth = paint.measureText(lightStr);
            if (descriptor.extra_type == 27) {
                //add light src view extra size
                sWidth = sWidth + sizeHelper.light_background_width + sizeHelper.left_right_icon_padding;
            }
            // The second line's height covers its font height, padding above and below it, and the
            // gap below the first line.
            sHeight = DrawUtil.getFontHeight(paint.getFontMetrics()) + sizeHelper.second_rectangle_padding_top_bottom * 2
                    + sizeHelper.first_second_font_padding;
        }

        // Both left_offset and bottom_offset plus a shadowRadius on each side are reserved
        // whatever the direction. For example, with text widths 100 and 80, left_offset 17,
        // padding 16 and shadowRadius 6, the width is 100 + 17 + 32 + 12 = 161.
        float fHeightPadding = sizeHelper.bottom_offset + sizeHelper.padding_top_bottom_font_rectangle * 2 + sHeight
                + sizeHelper.shadowRadius * 2;
        float fWidthPadding = sizeHelper.left_offset + sizeHelper.padding_left_right_font_rectangle * 2
                + sizeHelper.shadowRadius * 2;
        float newHeight = fHeight + fHeightPadding;
        float newWidth = Math.max(fWidth, sWidth) + fWidthPadding;

        // Casting to int drops the fraction, so a width of 161.7 becomes 161.
        return new int[]{(int) newWidth, (int) newHeight};
    }

    /**
     * Must be called before drawBubble; the context is replaced on each call, under the same class
     * lock that drawBubble holds.
     */
    public synchronized static void init(Context context) {
        ctx = context.getApplicationContext();
    }
}
