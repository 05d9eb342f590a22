/*
 * Draws a vertical picker in which each string from the data list becomes a row stacked itemHeight
 * pixels apart, and the row in the middle band of visibleCount rows counts as selected. Each row
 * keeps a committed top y plus a temporary offset. Dragging only replaces the offsets. On release
 * the view either snaps the nearest row into the band or, for a short fast flick, runs a stepped
 * fling on a worker thread before snapping. Worker threads move rows directly and request redraws
 * through the handler, so invalidate runs on the handler's thread.
 */
package com.belralor.taxidriver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belralor.taxidriver.R;

import app.booster.NamedThread;
import app.util3.DebugLog;
import app.util3.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VerticalWheelView extends View {

    /**
     * Finger y at ACTION_DOWN; each move and the release measure their displacement from it.
     */
    public int touchStartY;
    /**
     * Height of all visible rows, visibleCount * itemHeight; the selection band spans itemHeight
     * pixels centred on totalHeight / 2, e.g. 150 to 200 for 7 rows of 50.
     */
    public float totalHeight;
    public Paint topGradientPaint;
    public Paint bottomGradientPaint;
    public CharSequence hintText;
    public OnSelectListener onSelectListener;
    /**
     * True from ACTION_DOWN until a snap finishes; after a fling it stays true until
     * SettleRunnable clears it.
     */
    public boolean isDragging = false;
    /**
     * Worker threads read this list while the UI thread may clear and refill it; the copy-on-write
     * list lets each loop iterate over a snapshot without ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<WheelItem> items = new CopyOnWriteArrayList<>();
    public List<String> dataList = new ArrayList<>();
    public long touchDownTime = 0;
    /**
     * A release within this many milliseconds of touch-down that has also moved farther than
     * flingMinDistance pixels starts a fling instead of a plain snap.
     */
    public long flingTimeout = 200;
    public int flingMinDistance = 100;
    public int dividerColor = Color.BLACK;
    public int textColor;
    public float textSize;
    public float hintTextWidth;
    /**
     * Slack in pixels for the isSelected case where a row covers the whole band.
     */
    public float tolerance = 2;
    public TextPaint textPaint;
    public float smallTextSize = 14;
    public float largeTextSize = 22;
    public int itemHeight = 50;
    public int visibleCount = 7;
    public int normalColor = Color.BLACK;
    public int selectedColor = Color.RED;
    public int centerColor;
    public int edgeColor;
    /**
     * -1 means no attribute set it; readAttributes then derives it as the space above the band,
     * e.g. (350 - 50) / 2 = 150.
     */
    public float gradientHeight = -1;
    public float measuredWidth;
    public boolean touchEnabled = true;
    /**
     * When true, a release that leaves no row in the band pulls the first or last row back into
     * it.
     */
    public boolean autoSelect = true;
    /**
     * Set while loadItems rebuilds the list so drawItems skips that frame.
     */
    public boolean updatingItems = false;
    public static final int DEFAULT_FLING_FACTOR = 5;
    public static final int MSG_INVALIDATE = 1;
    /**
     * The fade bands are opaque at their outer edges; masking with 0x60ffffff caps the alpha at
     * their inner edges, so rows fade toward the top and bottom.
     */
    public int   gradientColor   = Color.WHITE;




    /**
     * onItemScrolled fires on every move for a row in the band; onItemSelected fires when a
     * release settles on a row or pulls one back into the band.
     */
    public interface OnSelectListener {
        void onItemSelected(View view, int index, String item);

        void onItemScrolled(View view, int index, String item);
    }

    /**
     * Worker threads send MSG_INVALIDATE here, so the redraw happens on the thread whose looper
     * this handler was created with.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            }
        }
    };

    /**
     * Attributes are read first because loadItems positions rows using itemHeight.
     */
    public VerticalWheelView(Context context) {
        super(context);
        readAttributes(context, null);
        loadItems();
    }

    public VerticalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        loadItems();
    }

    public VerticalWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        loadItems();
    }

    public void setItemsAndRefresh(List<String> list) {
        setData(list);
        invalidate();
    }

    /**
     * Keeps the caller's list by reference and rebuilds every row, so any scroll position is lost
     * and the first row starts at the top of the view.
     */
    public void setData(List<String> list) {
        dataList = list;
        loadItems();
    }

    /**
     * Moves all rows at once so the chosen row's top lands on the band top. With 7 rows of 50,
     * index 0 sits at y 0 and is moved by 150. Indexes past the end are ignored and negative ones
     * are treated as 0.
     */
    public void setDefault(int defaultIndex) {
        if (defaultIndex > items.size() - 1) {
            return;
        }
        int tempIndex = defaultIndex < 0 ? 0 : defaultIndex;
        int offset = (int) items.get(tempIndex).getCenterOffset();
        scrollItemsBy(offset);
    }

    public void setEnable(boolean status) {
        touchEnabled = status;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Recomputes the heights and both fade shaders for a new row count, replacing any gradient
     * height from attributes; onMeasure picks up visibleCount on the next measure pass.
     */
    public void setItemNumber(int num) {
        visibleCount  = num;
        totalHeight   = visibleCount * itemHeight;
        gradientHeight = (totalHeight - itemHeight) / 2;
        LinearGradient topGradient = new LinearGradient(0, 0, 0, 
            gradientHeight, gradientColor, gradientColor & 0x60ffffff, Shader.TileMode.MIRROR);
        LinearGradient bottomGradient = new LinearGradient(0, totalHeight - gradientHeight,
            0, totalHeight, gradientColor & 0x60ffffff, gradientColor, Shader.TileMode.MIRROR);
        topGradientPaint.setShader(topGradient);
        bottomGradientPaint.setShader(bottomGradient);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Consumes every event, even when disabled. A move only replaces row offsets with the total
     * displacement since touch-down, so committed positions change only on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return true;
        }
        int top = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                touchStartY = (int) event.getY();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                int movedDistance = top - touchStartY;
                redrawWithOffset(movedDistance);
                notifyItemMoved();
                break;
            // A quick, long flick goes to flingScroll, which snaps and notifies later on its own;
            // any other release snaps now and may pull an overscrolled list back.
            case MotionEvent.ACTION_UP:
                int flingDistance = Math.abs(top - touchStartY);
                if (System.currentTimeMillis() - touchDownTime < flingTimeout) {
                    if (flingDistance > flingMinDistance) {
                        DebugLog.logVerboseTagged("move1", String.valueOf(flingDistance));
                        flingScroll(top - touchStartY);
                    } else {
                        DebugLog.logVerboseTagged("move2", String.valueOf(flingDistance));
                        settleScroll(top - touchStartY);
                        notifySelection();
                        isDragging = false;
                    }
                } else {
                    DebugLog.logVerboseTagged("move2", String.valueOf(flingDistance));
                    settleScroll(top - touchStartY);
                    notifySelection();
                    isDragging = false;
                }
                break;
        }

        return true;
    }

    public int getListSize() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the first row in list order that is in the band; two neighbours can both qualify
     * while one straddles the band centre, and -1 means none.
     */
    public int getSelected() {
        for (WheelItem item : items) {
            if (item.isSelected()) {
                return item.index;
            }
        }
        return -1;
    }

    public String getSelectedText() {
        for (WheelItem item : items) {
            if (item.isSelected()) {
                return item.text;
            }
        }
        return "";
    }

    public String getItemText(int index) {
        if (items == null) {
            return "";
        }
        return items.get(index).text;
    }

    /**
     * The fade bands are drawn last so they cover the rows beneath them.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDivider(canvas);
        drawItems(canvas);
        drawSelectionBands(canvas);
    }

    /**
     * Rows are laid out from y 0 downward, itemHeight apart, with no offset.
     */
    private void loadItems() {
        updatingItems = true;
        items.clear();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                final int row = i;
                // The loop variable is copied to a final local so that the anonymous initializer
                // can read it (under a name of its own: WheelItem's field index would hide it).
                WheelItem item = new WheelItem() {{
                    this.index = row;
                    this.text = dataList.get(row);
                    this.x = 0;
                    this.y = itemHeight * row;
                }};
                items.add(item);
            }
        }
        updatingItems = false;
    }

    /**
     * Synchronized on the view; an exception from any row ends this frame's drawing early instead
     * of propagating.
     */
    private synchronized void drawItems(Canvas canvas) {
        if (updatingItems) {
            return;
        }
        try {
            for (WheelItem item : items) {
                item.draw(canvas, getMeasuredWidth());
            }
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Can report more than one row while two neighbours are both in the band.
     */
    private void notifyItemMoved() {
        if (onSelectListener == null) {
            return;
        }
        for (WheelItem item : items) {
            if (item.isSelected()) {
                onSelectListener.onItemScrolled(this, item.index, item.text);
            }
        }
    }

    /**
     * Runs on the UI thread from onTouchEvent, so it invalidates directly.
     */
    private void redrawWithOffset(int offset) {
        for (WheelItem item : items) {
            item.setOffset(offset);
        }
        invalidate();
    }

    public boolean isScrolling() {
        return isDragging;
    }

    /**
     * The paint and its colour are made once, but the shader is rebuilt every frame from the
     * current totalHeight. Two vertical lines, inset by a one-dp stroke, mark the band's left and
     * right edges, shaded edgeColor, centerColor, edgeColor from band top to bottom.
     */
    private void drawDivider(Canvas canvas) {
        float strokeWidth = DensityUtils.dip2px(this.getContext(), 1.0f);
        if (null == dividerPaint) {
            dividerPaint = new Paint();
            dividerPaint.setColor(dividerColor);
            dividerPaint.setAntiAlias(true);
            dividerPaint.setStrokeWidth(strokeWidth);
        }
        // Band limits, e.g. 175 - 25 = 150 and 175 + 25 = 200 for 7 rows of 50; itemHeight / 2 is
        // integer division.
        float top =  totalHeight / 2f - itemHeight / 2;
        float bottom = totalHeight / 2f + itemHeight / 2;
        LinearGradient linearGradient = new LinearGradient(0, top, 0, bottom,
                gradientColors, positions, Shader.TileMode.MIRROR);
        dividerPaint.setShader(linearGradient);

        canvas.drawLine(strokeWidth, top, strokeWidth, bottom, dividerPaint);
        canvas.drawLine(measuredWidth - strokeWidth, top, measuredWidth - strokeWidth, bottom,
                dividerPaint);
    }

    /**
     * Stops for gradientColors: the edge colour at both ends and the centre colour in the middle.
     */
    public float[] positions = new float[]{0, 0.5f, 1};
    public int[] gradientColors;
    public Paint dividerPaint;

    /**
     * Fills the areas above and below the band with the fade shaders; with a derived
     * gradientHeight only the band itself stays uncovered.
     */
    private void drawSelectionBands(Canvas canvas) {
        canvas.drawRect(0, 0, measuredWidth, gradientHeight, topGradientPaint);
        canvas.drawRect(0, totalHeight - gradientHeight, measuredWidth, totalHeight, bottomGradientPaint);
    }

    /**
     * Finds the row in the band from its current y + offset before committing the drag. Scanning
     * from the front after a downward drag and from the back after an upward one decides which of
     * two in-band neighbours wins. The listener hears about that row. The release distance is then
     * committed and the row's gap to the band top is animated on a worker thread. With no row in
     * the band the animation moves 0 pixels.
     */
    private void settleScroll(int scrollOffset) {
        int pixelsToMove = 0;

        if (scrollOffset > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    pixelsToMove = (int) items.get(i).getCenterOffset();
                    if (onSelectListener != null) {
                        onSelectListener.onItemSelected(this, items.get(i).index, items.get(i).text);
                    }
                    break;
                }
            }
        } else {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isSelected()) {
                    pixelsToMove = (int) items.get(i).getCenterOffset();
                    if (onSelectListener != null) {
                        onSelectListener.onItemSelected(this, items.get(i).index, items.get(i).text);
                    }
                    break;
                }
            }
        }

        // scrollBy adds the release displacement to y and clears the temporary offset.
        for (WheelItem item : items) {
            item.scrollBy(scrollOffset);
        }
        animateScroll(pixelsToMove);
        Message msg = new Message();
        msg.what = MSG_INVALIDATE;
        handler.sendMessage(msg);
    }

    /**
     * Acts only when no row is in the band. A negative gap for the first row means it lies below
     * the band, so everything moves up until it sits there; otherwise the last row is brought down
     * to it. For example, a first row at y 200 gives 150 - 200 = -50, and all rows move up 50. The
     * jump is immediate, and the listener hears about the first row then in the band.
     */
    private void notifySelection() {
        if (!autoSelect || items.isEmpty()) {
            return;
        }
        for (WheelItem item : items) {
            if (item.isSelected()) {
                return;
            }
        }
        int offset = (int) items.get(0).getCenterOffset();
        if (offset < 0) {
            scrollItemsBy(offset);
        } else {
            offset = (int) items.get(items.size() - 1).getCenterOffset();
            scrollItemsBy(offset);
        }

        for (WheelItem item : items) {
            if (item.isSelected()) {
                if (onSelectListener != null) {
                    onSelectListener.onItemSelected(this, item.index, item.text);
                    return;
                }
            }
        }
    }

    /**
     * Commits a move at once and asks for a redraw through the handler, so it works from any
     * thread.
     */
    private void scrollItemsBy(int offset) {
        for (WheelItem item : items) {
            item.scrollBy(offset);
        }
        Message msg = new Message();
        msg.what = MSG_INVALIDATE;
        handler.sendMessage(msg);
    }

    /**
     * Moves rows one pixel every 2 ms for |scrollOffset| - 1 steps, then adds the remaining pixel;
     * 40 becomes 39 single steps plus one, about 80 ms. The lock covers only creating and starting
     * the thread, and the steps run on the new thread without it.
     */
    private synchronized void animateScroll(final int scrollOffset) {
        NamedThread.withName(new NamedThread(
                new Runnable() {
                    @Override
                    public void run() {

                        int nuRepet = scrollOffset;
                        if (nuRepet <= 0) {
                            nuRepet = nuRepet * -1;
                        }

                        int sign = scrollOffset > 0 ? 1 : -1;

                        for (; nuRepet > 1; nuRepet--) {
                            for (WheelItem item : items) {
                                item.scrollBy(1 * sign);
                            }
                            Message msg = new Message();
                            msg.what = MSG_INVALIDATE;
                            handler.sendMessage(msg);
                            try {
                                Thread.sleep(2);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        for (WheelItem item : items) {
                            item.scrollBy(nuRepet * sign);
                        }
                        Message msg = new Message();
                        msg.what = MSG_INVALIDATE;
                        handler.sendMessage(msg);
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }, "\u200bcom.belralor.taxidriver.widget.VerticalWheelView"),
                "\u200bcom.belralor.taxidriver.widget.VerticalWheelView").start();
    }

    /**
     * Runs the stepped fling on a worker thread; the snap and notification come later from
     * SettleRunnable on the handler's thread.
     */
    private synchronized void flingScroll(final int distance) {
        NamedThread.withName(new NamedThread(new FlingRunnable(this, distance), "\u200bcom.belralor.taxidriver.widget.VerticalWheelView"),
                "\u200bcom.belralor.taxidriver.widget.VerticalWheelView").start();
    }

    /**
     * Replaces each offset rather than adding to it, so callers pass the total displacement from
     * the committed y.
     */
    private void setOffsetAll(int offset) {
        for (WheelItem item : items) {
            item.setOffset(offset);
        }
        Message msg = new Message();
        msg.what = MSG_INVALIDATE;
        handler.sendMessage(msg);
    }

    /**
     * Attribute values are read by index into the styleable array, with the field initial values
     * as defaults, taken as pixels. The shaders and divider colours are built after recycle from
     * the final sizes.
     */
    private void readAttributes(Context context, AttributeSet attributes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.DidaWheelView);
        itemHeight        = (int) typedArray.getDimension(14, itemHeight);
        visibleCount      = typedArray.getInt(2, visibleCount);
        smallTextSize     = typedArray.getDimension(10, smallTextSize);
        largeTextSize     = typedArray.getDimension(12, largeTextSize);
        normalColor       = typedArray.getColor(11, normalColor);
        selectedColor     = typedArray.getColor(13, selectedColor);
        dividerColor      = typedArray.getColor(3, dividerColor);
        tolerance         = typedArray.getDimension(4, tolerance);
        gradientHeight    = typedArray.getDimension(8, gradientHeight);
        autoSelect        = typedArray.getBoolean(9, true);
        touchEnabled      = typedArray.getBoolean(1, true);
        gradientColor     = typedArray.getColor(16, Color.WHITE);
        hintText          = typedArray.getString(5);
        textColor         = typedArray.getColor(6, textColor);
        textSize          = typedArray.getDimension(7, textSize);
        centerColor       = typedArray.getColor(15, centerColor);
        edgeColor         = typedArray.getColor(0, edgeColor);
        typedArray.recycle();
        totalHeight    = visibleCount * itemHeight;
        topGradientPaint = new Paint();
        bottomGradientPaint = new Paint();
        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (gradientHeight == -1) {
            gradientHeight = (totalHeight - itemHeight) / 2;
        }
        LinearGradient topGradient = new LinearGradient(0, 0, 0, gradientHeight, gradientColor, gradientColor & 0x60ffffff, Shader.TileMode.MIRROR);
        LinearGradient bottomGradient = new LinearGradient(0, totalHeight - gradientHeight, 0, totalHeight, gradientColor & 0x60ffffff, gradientColor, Shader.TileMode.MIRROR);
        topGradientPaint.setShader(topGradient);
        bottomGradientPaint.setShader(bottomGradient);
        gradientColors = new int[]{edgeColor, centerColor, edgeColor};
    }

    /**
     * Caches the width for text centring, fades and dividers, and forces the height to
     * visibleCount rows once a width is known.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        if (measuredWidth != 0) {
            setMeasuredDimension(getMeasuredWidth(), visibleCount * itemHeight);
        }
    }

    /**
     * Every event asks the parent not to intercept, so a scrolling container cannot take over the
     * vertical drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * An inner class, so each row reads the view's sizes and colours. A row is drawn at y +
     * offset: y is its committed top relative to the view, and offset is a temporary displacement
     * from a drag or fling.
     */
    public class WheelItem {
        public int index = 0;
        public int x = 0;
        public int y = 0;
        public int offset = 0;
        public String text = "";
        public Rect textBounds;
        public TextPaint textPaint;

        public void draw(Canvas canvas, int width) {
            if (textPaint == null) {
                textPaint = new TextPaint();
                textPaint.setAntiAlias(true);
            }

            if (textBounds == null) {
                textBounds = new Rect();
            }
            String contentText;

            if (isSelected()) {
                textPaint.setColor(selectedColor);
                float distance = (float) getCenterOffset();
                // Only the magnitude of the gap matters.
                if (distance > 0) {
                } else {
                    distance = distance * -1;
                }
                // Text grows from smallTextSize at a full row's distance to largeTextSize when
                // aligned, e.g. 14 + (22 - 14) * (1 - 25 / 50) = 18 at half a row.
                float textSize = smallTextSize + (largeTextSize - smallTextSize) * (1 - distance / itemHeight);
                textPaint.setTextSize(textSize);
            } else {
                textPaint.setColor(normalColor);
                textPaint.setTextSize(smallTextSize);
            }
            // Text wider than the view is cut with an ellipsis at the end.
            contentText = (String) TextUtils.ellipsize(text, textPaint, width, TextUtils.TruncateAt.END);
            // Bounds are measured before the visibility check because isVisible reads their
            // height.
            textPaint.getTextBounds(contentText, 0, contentText.length(), textBounds);

            float textWidth = textPaint.measureText(contentText);

            if (!isVisible()) {
                return;
            }

            // Centres the text horizontally and places the baseline half a text height below the
            // row's middle, which roughly centres the glyphs vertically.
            canvas.drawText(contentText, x + (getViewWidth(VerticalWheelView.this) - textWidth) / 2, y + offset + getItemHeight(VerticalWheelView.this) / 2 + textBounds.height() / 2, textPaint);
        }

        /**
         * Adds dy to the committed top and drops any temporary offset instead of folding it in, so
         * callers pass the full distance to commit.
         */
        public synchronized void scrollBy(int dy) {
            offset = 0;
            y      = y + dy;
        }

        /**
         * Pixels to move this row so its top meets the band top; a positive value means the row
         * lies above the band. With 7 rows of 50 this is 150 - (y + offset).
         */
        public float getCenterOffset() {
            return totalHeight / 2 - itemHeight / 2 - (y + offset);
        }

        /**
         * With 7 rows of 50 and tolerance 2, a row counts as selected in three cases: its top is
         * in 150..175, its bottom is in 175..200, or it spans the band with its top at most 152
         * and its bottom at least 198.
         */
        public boolean isSelected() {
            if (y + offset >= totalHeight / 2 - itemHeight / 2 && y + offset <= totalHeight / 2) {
                return true;
            }

            if (y + offset + itemHeight >= totalHeight / 2 && y + offset + itemHeight <= totalHeight / 2 + itemHeight / 2) {
                return true;
            } else if ((y + offset <= totalHeight / 2 - itemHeight / 2 + tolerance
                    && y + offset + itemHeight >= totalHeight / 2 + itemHeight / 2 - tolerance)) {
                return true;
            }
            return false;
        }

        /**
         * Hidden when its top is below the view or its text baseline is above it; relies on
         * textBounds filled in by draw.
         */
        public boolean isVisible() {
            if (y + offset > totalHeight || y + offset + getItemHeight(VerticalWheelView.this) / 2 + textBounds.height() / 2 < 0) {
                return false;
            }

            return true;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }

    /**
     * Static, so it reaches the view only through its wheel field.
     */
    private static class FlingRunnable implements Runnable {

        private final int distance;
        private final VerticalWheelView wheel;

        FlingRunnable(VerticalWheelView wheel, int distance) {
            this.wheel = wheel;
            this.distance = distance;
        }

        @Override
        public void run() {
            int cycle = 10,i;

            // Travel is capped at five row heights, e.g. 250 pixels for rows of 50.
            int medium=Math.min(getItemHeight(wheel) * DEFAULT_FLING_FACTOR, Math.abs(distance));

            // Every 10 ms the offset jumps 15 pixels further from the committed y in the flick
            // direction. For a 180-pixel flick, i runs 0, 15, ..., 165 and leaves the loop at 180,
            // which is handed to SettleRunnable.
            for (i = 0; i < medium; i+=cycle + 5) {
                try {
                    Thread.sleep(cycle);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int dis = distance > 0 ? i : i * -1;
                scrollByPixels(wheel,dis);
            }
            // Posted to the handler so settleScroll, which reads offsets and notifies the
            // listener, runs on the handler's thread.
            Handler handler = wheel.handler;
            if (handler != null) {
                handler.post(new SettleRunnable(this, i));
            }
        }

    }

    /**
     * Runs on the handler's thread after a fling. It commits the distance last shown, snaps, pulls
     * back any overscroll, and only then ends the isScrolling state.
     */
    private static class SettleRunnable implements Runnable {
        private final FlingRunnable fling;
        private final int remainder;

        private SettleRunnable(FlingRunnable parent, int remainder) {
            this.fling = parent;
            this.remainder = remainder;
        }

        @Override
        public void run() {
            // The committed distance is the loop end minus 15, in the fling direction. For
            // example, 180 becomes 165 for a downward flick and -165 for an upward one.
            int correction = fling.distance > 0 ? remainder - 15 : remainder * -1 + 15;
            moveItemsBy(fling.wheel,correction);
            notifySelection(fling.wheel);
            fling.wheel.isDragging = false;
        }
    }

    /**
     * Static bridge from SettleRunnable to the private settleScroll.
     */
    public static void moveItemsBy(VerticalWheelView wheel, int offset) {
        wheel.settleScroll(offset);
    }

    /**
     * Static bridge that FlingRunnable uses to set every row's offset.
     */
    public static void scrollByPixels(VerticalWheelView wheel, int dis) {
        wheel.setOffsetAll(dis);
    }

    /**
     * WheelItem and FlingRunnable read the width and row height through these static accessors.
     */
    public static float getViewWidth(VerticalWheelView wheel) {
        return wheel.measuredWidth;
    }

    public static int getSelectedColor( VerticalWheelView wheel) {
        return wheel.selectedColor;
    }

    /**
     * Returns the live list held by the view, not a copy.
     */
    public static CopyOnWriteArrayList getItems(VerticalWheelView wheel) {
        return wheel.items;
    }

    public static float getLargeTextSize(VerticalWheelView wheel) {
        return wheel.largeTextSize;
    }

    public static float getSmallTextSize(VerticalWheelView wheel) {
        return wheel.smallTextSize;
    }

    public static int getItemHeight(VerticalWheelView wheel) {
        return wheel.itemHeight;
    }

    /**
     * Static bridge to the private overscroll correction.
     */
    public static void notifySelection(VerticalWheelView wheel) {
        wheel.notifySelection();
    }

    public static int getNormalColor(VerticalWheelView wheel) {
        return wheel.normalColor;
    }

    public static float getTolerance(VerticalWheelView wheel) {
        return wheel.tolerance;
    }

    public static float getTotalHeight(VerticalWheelView wheel) {
        return wheel.totalHeight;
    }
}
