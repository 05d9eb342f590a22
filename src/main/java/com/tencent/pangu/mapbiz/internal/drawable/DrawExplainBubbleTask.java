/*
 * Renders an explanation text bubble into an ARGB bitmap and hands it to the map engine as a raw
 * pixel buffer. init must run first to store the application context, which the rest of the class
 * reads. drawBubble calls draw, which follows a fixed order: calcBitmapSize measures the bubble,
 * then drawBackground, drawFirstText and drawSecondLine paint onto one canvas. SizeHelper scales
 * fixed dp/sp values by the map screen density, and ColorHelper picks day or night colors by scene
 * type and by how many subtitle items there are. A single Paint is shared by every step, so each
 * step sets its own text size and color, and drawSecondLine relies on the size drawFirstText left
 * behind.
 */
package com.tencent.pangu.mapbiz.internal.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.tencent.navix.publish.R;
import com.tencent.pangu.mapbiz.api.resource.BubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.ExplainBubbleDrawDescriptor;
import com.tencent.pangu.mapbiz.api.resource.MapResourceContentDescriptor;
import com.tencent.pangu.mapbiz.internal.util.DimensionUtil;
import com.tencent.pangu.mapbiz.internal.util.MBBitmapUtil;
import com.tencent.pangu.mapbiz.internal.util.MBLogUtil;

/**
 * 用于绘制解释类文字气泡
 */

public class DrawExplainBubbleTask {

    public static final String TAG = "[DrawExplainBubbleTask]";
    //场景有图标
    public static final int[] showIconTypes = {203, 204, 205, 206, 207, 224, 225, 226, 269, 270};

    /**
     * Application context shared by all static methods. init sets it; drawBubble refuses to draw
     * while it is null, and ColorHelper and createIconBitmap read it for resources.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context ctx;

    /**
     * Keeps the application context rather than the caller's context. It is synchronized on the
     * class, like drawBubble, so a context set here is seen by drawing calls.
     */
    public static synchronized void init(Context context) {
        ctx = context.getApplicationContext();
    }

    /**
     * Returns null for a null descriptor, for a descriptor that is not an
     * ExplainBubbleDrawDescriptor, before init, or when draw produces nothing. The class lock
     * serializes drawing calls.
     */
    public static synchronized MapResourceContentDescriptor drawBubble(BubbleDrawDescriptor descriptor) {
        if (descriptor == null) return null;
        if (!(descriptor instanceof ExplainBubbleDrawDescriptor)) return null;
        if (ctx == null) return null;
        Bitmap bitmap = DrawExplainBubbleTask.draw((ExplainBubbleDrawDescriptor) descriptor);
        if (bitmap == null) {
            MBLogUtil.d(TAG + "bitmap is null");
            return null;
        }
        // Copies every pixel row by row into an int array; a 200 by 80 bubble gives 16000 ints.
        // The bitmap is recycled right after, since only the array is used from here on.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] iBuffer = new int[w * h];
        bitmap.getPixels(iBuffer, 0, w, 0, 0, w, h);
        bitmap.recycle();
        // Swaps channel order in place to ABGR before packing into bytes for the map resource.
        MBBitmapUtil.convertArgbToABGR(iBuffer);
        MapResourceContentDescriptor mapResourceContentDescriptor = new MapResourceContentDescriptor();
        // Width and height are narrowed to short, so a side longer than 32767 pixels would wrap.
        mapResourceContentDescriptor.setWidth((short) w);
        mapResourceContentDescriptor.setHeight((short) h);
        mapResourceContentDescriptor.setBuffer(MBBitmapUtil.convertToByteArray(iBuffer));
        // Passes the density on so the consumer knows the scale the pixels were drawn at.
        mapResourceContentDescriptor.setScale(descriptor.getMapScreenDensity());
        return mapResourceContentDescriptor;
    }

    /**
     * Produces the bubble bitmap, or null when content is empty or when an icon scene has no
     * usable icon. The caller owns the returned bitmap. ColorHelper is built from ctx, so init
     * must have run first.
     */
    public static Bitmap draw(ExplainBubbleDrawDescriptor descriptor) {
        if (descriptor.content.isEmpty()) {
            MBLogUtil.d(TAG + "draw: content is null string");
            return null;
        }
        Paint paint = new Paint();
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Typeface typeFace = DrawUtil.createTypeFace(descriptor.getFontName());
        paint.setTypeface(typeFace);
        // All sizes for this draw come from one density scale.
        SizeHelper sizeHelper = SizeHelper.calcSize(descriptor.getMapScreenDensity());
        //图标类
        Bitmap bmp = null;
        // Icon scenes must have an icon. If it can't be loaded, the bubble is skipped entirely
        // rather than drawn without it.
        if (isShowIconSceneType(descriptor.scene_type)) {
            bmp = createIconBitmap(descriptor);
            if (bmp == null) {
                MBLogUtil.e(TAG + "draw: not draw, for content:" + descriptor.content + ",icon:" + descriptor.getIcon());
                return null;
            }
        }
        int[] ints = calcBitmapSize(paint, sizeHelper, descriptor, bmp);
        int bmpWidth = ints[0];
        int bmpHeight = ints[1];
        // True when two or more subtitle items are shown. ColorHelper receives it as 1, and then
        // sets the separator-line color instead of the gray label color.
        boolean isShowGrayRectangle = descriptor.second_content.size() > 1;
        Bitmap bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //背景气泡
        ColorHelper colorHelper = new ColorHelper(ctx, descriptor.isDayMode(), descriptor.scene_type, isShowGrayRectangle ? 1 : 0);
        // The background is painted first so that both text lines land on top of it.
        drawBackground(descriptor, paint, sizeHelper, bmpWidth, bmpHeight, canvas, colorHelper);
        //第一行标题
        float[] startPoint = drawFirstText(descriptor, paint, sizeHelper, canvas, colorHelper, bmp);
        //第二行副标题
        drawSecondLine(descriptor, paint, sizeHelper, canvas, colorHelper, startPoint);
        // The icon is already on the canvas, so its bitmap is freed here.
        if (bmp != null) {
            bmp.recycle();
        }
        return bitmap;
    }

    /**
     * Linear scan of showIconTypes. The same check also marks these scenes for red title text in
     * ColorHelper.
     */
    public static boolean isShowIconSceneType(int scene_type) {
        for (int type : showIconTypes) {
            if (scene_type == type) return true;
        }
        return false;
    }

    /**
     * Returns {width, height} in whole pixels. For example, with a title 100 wide, no icon, two
     * subtitle items 40 and 50 wide, and separator padding 8, the subtitle row is 90 + 1*(8*2+1) =
     * 107. So the width is 107 + left_offset + 2 * side padding. The height is the title height
     * plus bottom_offset, the top and bottom padding, and the subtitle row.
     */
    public static int[] calcBitmapSize(Paint paint, SizeHelper sizeHelper, ExplainBubbleDrawDescriptor descriptor, Bitmap bmp) {
        //先计算标题字体宽
        paint.setTextSize(sizeHelper.first_font_size);
        float width = paint.measureText(descriptor.content);
        float h = DrawUtil.getFontHeight(paint.getFontMetrics());

        paint.setTextSize(sizeHelper.second_font_size);
        int secondWidth = 0;
        for (String str : descriptor.second_content) {
            // The compound assignment narrows each sum back to int, so fractional widths are
            // dropped.
            secondWidth += paint.measureText(str);
        }
        if (bmp != null) {
            // With an icon, the first row is as tall as the taller of icon and text, and wider by
            // the icon plus its gap. drawFirstText places it the same way.
            h = Math.max(bmp.getHeight(), h);
            width += bmp.getWidth() + sizeHelper.paddingIconText;
        }
        //上下左右缩进
        float height = h + sizeHelper.bottom_offset + sizeHelper.padding_top_bottom_font_rectangle * 2;
        float bitmapWidth = 0;
        // Each gap between items gets padding on both sides plus a 1 px line, matching how
        // drawSecondLine advances x. A single item instead gets its gray label padding on all four
        // sides.
        if (descriptor.second_content.size() > 1) {
            secondWidth += (descriptor.second_content.size() - 1) * (sizeHelper.second_vertical_line_padding_left_right * 2 + 1);//竖线分隔区域
        } else if (descriptor.second_content.size() == 1) {
            secondWidth += sizeHelper.second_gray_rectangle_padding_left_right * 2;//设置line灰色背景色区域
            height += sizeHelper.second_gray_rectangle_padding_top_bottom * 2;
        }
        // The paint still holds the subtitle size here, so this adds the subtitle font height plus
        // the gap under the title. It is skipped when the list is empty.
        if (!descriptor.second_content.isEmpty()) {
            height += DrawUtil.getFontHeight(paint.getFontMetrics()) + sizeHelper.first_second_font_padding;
        }
        // left_offset and bottom_offset are reserved whatever the bubble direction, leaving room
        // for the offset or anchor area drawn by drawBackground.
        width = Math.max(width, secondWidth);
        bitmapWidth = width + sizeHelper.left_offset;
        bitmapWidth += sizeHelper.padding_left_right_font_rectangle * 2;
        //计算bitmap 的大小
        return new int[]{(int) bitmapWidth, (int) height};
    }

    /**
     * Fills the whole bitmap with a rounded bubble through DrawUtil. It uses the direction, the
     * corner radius, the offsets reserved by calcBitmapSize, the shadow settings, and the
     * background color.
     */
    public static void drawBackground(ExplainBubbleDrawDescriptor descriptor, Paint paint, SizeHelper sizeHelper, int bmpWidth, int bmpHeight, Canvas canvas, ColorHelper colorHelper) {
        int canvasHeight = bmpHeight;
        int canvasWidth = bmpWidth;
        DrawUtil.drawNormalRoundBackground(descriptor.getBubbleDirection(), canvas, paint,
                canvasWidth, canvasHeight,
                sizeHelper.corner_radius,
                sizeHelper.left_offset, sizeHelper.bottom_offset,
                sizeHelper.corner_radius, colorHelper.color_background,
                sizeHelper.shadowRadius, colorHelper.shadowColor,
                sizeHelper.anchorShadowOffsetX, sizeHelper.anchorShadowOffsetY,
                colorHelper.color_background,
                0, colorHelper.color_background);
    }

    /**
     * Places the text block by bubble direction. Directions 1 and 3 shift right by left_offset, 2
     * shifts down by bottom_offset, and 3 also shifts down by left_offset. Any other value leaves
     * the start at 0,0 plus nothing. Returns the block start, not the text x, so the subtitle
     * lines up with the icon's left edge.
     */
    public static float[] drawFirstText(ExplainBubbleDrawDescriptor descriptor, Paint paint, SizeHelper sizeHelper, Canvas canvas, ColorHelper colorHelper, Bitmap bmp) {
        paint.setTextSize(sizeHelper.first_font_size);
        paint.setColor(colorHelper.color_font_first);
        float startX = 0;
        float startY = 0;
        // 气泡方向: 0, 1, 2, 3
        if (descriptor.getBubbleDirection() == 0) {
            startX = sizeHelper.padding_left_right_font_rectangle;
            startY = sizeHelper.padding_top_bottom_font_rectangle;
        } else if (1 == descriptor.getBubbleDirection()) {
            startX = sizeHelper.left_offset + sizeHelper.padding_left_right_font_rectangle;
            startY = sizeHelper.padding_top_bottom_font_rectangle;
        } else if (2 == descriptor.getBubbleDirection()) {
            startX = sizeHelper.padding_left_right_font_rectangle;
            startY = sizeHelper.padding_top_bottom_font_rectangle + sizeHelper.bottom_offset;
        } else if (3 == descriptor.getBubbleDirection()) {
            startX = sizeHelper.left_offset + sizeHelper.padding_left_right_font_rectangle;
            startY = sizeHelper.left_offset + sizeHelper.padding_top_bottom_font_rectangle;
        }
        float textX = startX;
        if (bmp != null) {
            // The icon is drawn 2 px below the text top. The title then starts after the icon
            // width plus paddingIconText.
            float iconTextOffset = drawLimitIconBitmap(bmp, startX, startY + 2, sizeHelper.paddingIconText, paint, canvas);
            if (iconTextOffset >= 0) {
                textX = iconTextOffset;
            }
        }
        DrawUtil.canvasDrawText(paint, canvas, textX, startY, descriptor.content, paint.getFontMetrics());
        return new float[]{startX, startY};
    }

    /**
     * Returns the x just past the bitmap plus offset, or -1 for a null bitmap. drawFirstText
     * treats -1 as "keep the original x".
     */
    public static float drawLimitIconBitmap(Bitmap bitmap, float x, float y, float offset, Paint paint, Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x, y, paint);
            x += bitmap.getWidth() + offset;
        } else {
            MBLogUtil.e(TAG + "drawLimitIcon bitmap null");
            return -1;
        }
        return x;
    }

    /**
     * Must run after drawFirstText. The first line height below is measured while the paint still
     * has the title size, and only then is it switched to the subtitle size. With no items nothing
     * is drawn.
     */
    public static void drawSecondLine(ExplainBubbleDrawDescriptor descriptor, Paint paint, SizeHelper sizeHelper, Canvas canvas, ColorHelper colorHelper, float[] startPoint) {
        float startX = startPoint[0];
        //依赖first 的line 高度
        float startY = startPoint[1] + DrawUtil.getFontHeight(paint.getFontMetrics()) + sizeHelper.first_second_font_padding;
        paint.setTextSize(sizeHelper.second_font_size);
        Paint.FontMetrics secondFontMetrics = paint.getFontMetrics();
        // A single item sits in a gray rounded label. The text is inset by the label padding,
        // matching the extra space calcBitmapSize reserved.
        if (descriptor.second_content.size() == 1) {
            paint.setColor(colorHelper.color_second_gray);
            String text = descriptor.second_content.get(0);
            float contentWidth = paint.measureText(text);
            RectF rect = new RectF(startX,
                    startY,
                    startX + contentWidth + sizeHelper.second_gray_rectangle_padding_left_right * 2,
                    startY + DrawUtil.getFontHeight(secondFontMetrics) + sizeHelper.second_gray_rectangle_padding_top_bottom * 2);
            canvas.drawRoundRect(rect, sizeHelper.corner_radius_gray_label_rectangle, sizeHelper.corner_radius_gray_label_rectangle, paint);
            startX += sizeHelper.second_gray_rectangle_padding_left_right;
            startY += sizeHelper.second_gray_rectangle_padding_top_bottom;
            paint.setColor(colorHelper.color_font_second);
            DrawUtil.canvasDrawText(paint, canvas, startX, startY, text, secondFontMetrics);
        } else if (descriptor.second_content.size() > 1) {
            paint.setColor(colorHelper.color_font_second);
            // Items are separated by 1 px vertical lines. With item widths 40 and 50 and padding
            // 8, the first item starts at x0, the line sits at x0+48, and the second item starts
            // at x0+57. This matches the width counted in calcBitmapSize.
            for (int i = 0; i < descriptor.second_content.size(); i++) {
                String content = descriptor.second_content.get(i);
                DrawUtil.canvasDrawText(paint, canvas, startX, startY, content, secondFontMetrics);
                if (i != descriptor.second_content.size() - 1) {
                    float contentWidth = paint.measureText(content);
                    startX += (contentWidth + sizeHelper.second_vertical_line_padding_left_right);
                    paint.setStrokeWidth(1f);
                    paint.setColor(colorHelper.color_vertical_line);
                    canvas.drawLine(startX, startY, startX, startY + DrawUtil.getFontHeight(secondFontMetrics), paint);
                    // Restores the text color after the separator so the next item is not drawn in
                    // the line color.
                    paint.setColor(colorHelper.color_font_second);
                    startX += sizeHelper.second_vertical_line_padding_left_right + 1;
                }
            }
        }
    }


    /**
     * Raw sizes are dp, and font sizes sp, converted once per draw for the given density scale.
     * The horizontal shadow offset is kept unscaled at 0, and the icon-to-text gap reuses the
     * separator padding.
     */
    public static class SizeHelper {
        public static final int raw_corner_radius = 12;
        public static final int raw_corner_radius_gray_label_rectangle = 6;
        public static final int raw_first_font_size = 28;
        public static final int raw_second_font_size = 24;
        public static final int raw_second_vertical_line_padding_left_right = 8;
        public static final int raw_padding_left_right_font_rectangle = 16;
        public static final int raw_padding_top_bottom_font_rectangle = 16;
        public static final int raw_second_gray_rectangle_padding_top_bottom = 6;
        public static final int raw_second_gray_rectangle_padding_left_right = 6;
        public static final int raw_left_offset = 17;
        public static final int raw_bottom_offset = 17;
        public static final int raw_first_second_font_padding = 6;
        public static final float raw_shadowRadius = 6;
        public static final float rawAnchorShadowOffsetX = 0;
        public static final float rawAnchorShadowOffsetY = 3;

        public final float corner_radius;
        public final float corner_radius_gray_label_rectangle;
        public final float first_font_size;
        public final float second_font_size;
        public final float second_vertical_line_padding_left_right;
        public final float padding_left_right_font_rectangle;
        public final float padding_top_bottom_font_rectangle;
        public final float second_gray_rectangle_padding_top_bottom;
        public final float second_gray_rectangle_padding_left_right;
        public final float left_offset;
        public final float bottom_offset;
        public final float first_second_font_padding;
        public final float shadowRadius;
        public final float anchorShadowOffsetX;
        public final float anchorShadowOffsetY;
        public final float paddingIconText;

        public SizeHelper(float scale) {
            first_font_size = DimensionUtil.sp2px(raw_first_font_size, scale);
            second_font_size = DimensionUtil.sp2px(raw_second_font_size, scale);
            second_vertical_line_padding_left_right = DimensionUtil.dp2px(raw_second_vertical_line_padding_left_right, scale);

            corner_radius = DimensionUtil.dp2px(raw_corner_radius, scale);
            corner_radius_gray_label_rectangle = DimensionUtil.dp2px(raw_corner_radius_gray_label_rectangle, scale);

            padding_left_right_font_rectangle = DimensionUtil.dp2px(raw_padding_left_right_font_rectangle, scale);
            padding_top_bottom_font_rectangle = DimensionUtil.dp2px(raw_padding_top_bottom_font_rectangle, scale);

            second_gray_rectangle_padding_top_bottom = DimensionUtil.dp2px(raw_second_gray_rectangle_padding_top_bottom, scale);
            second_gray_rectangle_padding_left_right = DimensionUtil.dp2px(raw_second_gray_rectangle_padding_left_right, scale);

            left_offset = DimensionUtil.dp2px(raw_left_offset, scale);
            bottom_offset = DimensionUtil.dp2px(raw_bottom_offset, scale);

            first_second_font_padding = DimensionUtil.dp2px(raw_first_second_font_padding, scale);
            shadowRadius = DimensionUtil.dp2px(raw_shadowRadius, scale);
            anchorShadowOffsetX = rawAnchorShadowOffsetX;
            anchorShadowOffsetY = DimensionUtil.dp2px(rawAnchorShadowOffsetY, scale);
            paddingIconText = second_vertical_line_padding_left_right;
        }

        /**
         * A new instance is built on every call; nothing is cached between draws.
         */
        public static SizeHelper calcSize(float scale) {
            return new SizeHelper(scale);
        }
    }

    /**
     * The field defaults are fallbacks: white background, black title, light gray label, gray
     * separator, transparent shadow. The constructor overwrites most of them from resources, and
     * color_font_second is set in every branch.
     */
    public static class ColorHelper {
        public int color_background = Color.rgb(0xff, 0xff, 0xff);
        public int color_font_first = 0xff000000;
        public int color_font_second;
        public int color_second_gray = Color.rgb(0xeb, 0xed, 0xf1);
        public int color_vertical_line = Color.rgb(0xca, 0xca, 0xca);
        public int shadowColor = 0x00000000;


        /**
         * isShowGrayRectangle is 0 for at most one subtitle item and 1 for several.
         */
        public ColorHelper(Context context, boolean isDayMode, int scene_type, int isShowGrayRectangle) {
            shadowColor = context.getResources().getColor(R.color.mapbiz_bubble_shadow);
            boolean firstFontRed = false;
            // These listed scenes and every icon scene get a red title. Red takes precedence over
            // the yellow (221) and green (247, 222) cases. Other scenes keep the default black
            // title.
            if (scene_type == 220
                    || scene_type == 227
                    || scene_type == 228
                    || scene_type == 248
                    || scene_type == 249
                    || scene_type == 250
                    || isShowIconSceneType(scene_type)) {
                firstFontRed = true;
            }
            if (isDayMode) {
                color_background = context.getResources().getColor(R.color.mapbiz_explain_day_bg);
                if (firstFontRed) {
                    color_font_first = context.getResources().getColor(R.color.mapbiz_explain_day_text_red_color);
                } else if (scene_type == 221) {
                    color_font_first = context.getResources().getColor(R.color.mapbiz_explain_day_text_yellow_color);
                } else if (scene_type == 247
                        || scene_type == 222) {
                    color_font_first = context.getResources().getColor(R.color.mapbiz_explain_day_text_green_color);
                }
                // With zero or one item, only the gray label color matters; with several, only the
                // separator color does. The subtitle text color is the same either way.
                if (isShowGrayRectangle == 0) {
                    color_font_second = context.getResources().getColor(R.color.mapbiz_explain_day_text_black_color);
                    color_second_gray = context.getResources().getColor(R.color.mapbiz_explain_day_gray_rect);
                } else {
                    color_font_second = context.getResources().getColor(R.color.mapbiz_explain_day_text_black_color);
                    color_vertical_line = context.getResources().getColor(R.color.mapbiz_explain_day_vertical_line);
                }
            } else {
                color_background = context.getResources().getColor(R.color.mapbiz_explain_night_bg);
                if (firstFontRed) {
                    color_font_first = context.getResources().getColor(R.color.mapbiz_explain_night_text_red_color);
                } else if (scene_type == 221) {
                    color_font_first = context.getResources().getColor(R.color.mapbiz_explain_night_text_yellow_color);
                } else if (scene_type == 247
                        || scene_type == 222) {
                    color_font_first = context.getResources().getColor(R.color.mapbiz_explain_night_text_green_color);
                }
                if (isShowGrayRectangle == 0) {
                    color_font_second = context.getResources().getColor(R.color.mapbiz_explain_night_text_white_color);
                    color_second_gray = context.getResources().getColor(R.color.mapbiz_explain_night_gray_rect);
                } else {
                    color_font_second = context.getResources().getColor(R.color.mapbiz_explain_night_text_white_color);
                    color_vertical_line = context.getResources().getColor(R.color.mapbiz_explain_night_vertical_rect);
                }

            }

        }
    }

    /**
     * Returns null when the icon string is empty. Beyond that emptiness check the string is not
     * used: the drawable comes from the scene type, day mode and language.
     */
    public static Bitmap createIconBitmap(ExplainBubbleDrawDescriptor descriptor) {
        if (descriptor.getIcon().isEmpty()) {
            MBLogUtil.e(TAG + "createIconBitmap fail, icon is null string");
            return null;
        }
        int iconId = getLimitIconDrawableId(descriptor);
        if (iconId != -1)
            return DrawUtil.getIcon(iconId, ctx, descriptor.getMapScreenDensity());
        return null;
    }

    /**
     * Scenes 269 and 270 always get the default icon. Otherwise the icon depends on day or night
     * and on whether the language equals "en". A null language fails that equals check and so
     * picks the Chinese variant.
     */
    public static int getLimitIconDrawableId(ExplainBubbleDrawDescriptor descriptor) {
        int scene_type = descriptor.scene_type;
        int id;
        if (scene_type == 269
                || scene_type == 270) {
            id = R.drawable.ic_default;
            return id;
        }
        if (descriptor.isDayMode() && "en".equals(descriptor.getLanguage())) {
            id = R.drawable.ic_limit_day_en;
        } else if (descriptor.isDayMode() && !"en".equals(descriptor.getLanguage())) {
            id = R.drawable.ic_limit_day_zh;
        } else if (!descriptor.isDayMode() && "en".equals(descriptor.getLanguage())) {
            id = R.drawable.ic_limit_night_en;
        } else if (!descriptor.isDayMode() && !"en".equals(descriptor.getLanguage())) {
            id = R.drawable.ic_limit_night_zh;
        } else {
            MBLogUtil.e(TAG + "getIconDrawableId, error day mode or Language, " + "mode:" + descriptor.isDayMode() + " lan:" + descriptor.getLanguage());
            return -1;
        }
        return id;
    }
}
