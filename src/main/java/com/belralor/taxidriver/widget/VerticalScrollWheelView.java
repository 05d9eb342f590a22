/*
 * A picker built on ScrollView. A vertical LinearLayout holds one TextView per string, padded with
 * offset empty rows at each end, and the view is sized to exactly 2*offset+1 rows so that the
 * middle row marks the selection. Each scroll change restyles the rows so the row nearest the
 * centre is larger and drawn in the selected colour. After a touch ends, a check repeated every
 * scrollDelay ms waits for scrolling to stop, then snaps to the nearest whole row, updates
 * selectedPosition and notifies the listener. Every position handed out counts the leading
 * fillers.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.R;

import app.util3.DensityUtils;
import app.ad.util.FontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical scrolling wheel view.
 */
public class VerticalScrollWheelView extends ScrollView {
    public static final int SCROLL_UP = 0;
    public static final int SCROLL_DOWN = 1;
    public static final int DEFAULT_OFFSET = 1;
    public static final String TAG = VerticalScrollWheelView.class.getSimpleName();
    /**
     * Selected item(s) color/size.
     */
    public int selectedTextColor = Color.parseColor("#000000");
    /**
     * Regular (not selected) item(s) color/size.
     */
    public int unselectedTextColor = Color.parseColor("#000000");
    public Context context;
    public LinearLayout container;
    public List<String> items;
    public OnWheelViewListener listener;
    public final float DEFAULT_SELECTED_TEXT_SIZE = 30f;
    public final float DEFAULT_UNSELECTED_TEXT_SIZE = 20f;
    public float selectedTextSize = DEFAULT_SELECTED_TEXT_SIZE;
    public float unSelectTextSize = DEFAULT_UNSELECTED_TEXT_SIZE;
    /**
     * Item height
     */
    public int itemHeight = 150;
    /**
     * Num of filler items to go at the top and bottom of the wheel
     */
    public int offset = DEFAULT_OFFSET;
    /**
     * Index into the padded items list, not the caller's list; with offset 1 the first real item
     * is 1.
     */
    public int selectedPosition = DEFAULT_OFFSET;
    /**
     * Number of visible rows, 2*offset+1, used with itemHeight to size both the container and this
     * view.
     */
    public int itemCount;
    /**
     * Scroll y recorded at the previous snap check; the check compares it with the current y to
     * tell whether scrolling has stopped.
     */
    public int scrollStart;
    public Runnable scrollRunnable;
    /**
     * Scrolling interval between snap checks
     */
    public int scrollDelay = 50;
    /**
     * Current scroll direction
     */
    public int scrollDirection = -1;
    public int[] itemRange;
    public int viewWidth;

    public VerticalScrollWheelView(Context context) {
        this(context, null);
    }

    public VerticalScrollWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DidaWheelView);
        // Attributes are read by index from the DidaWheelView styleable; a zero height falls back
        // to 150 px, which keeps the later divisions by itemHeight valid.
        itemHeight = (int) styledAttributes.getDimension(14, 0F);
        if (itemHeight == 0) {
            itemHeight = 150;
        }
        unselectedTextColor = styledAttributes.getColor(11, unselectedTextColor);
        selectedTextColor = styledAttributes.getColor(13, selectedTextColor);
        float unSelectedTextSize = styledAttributes.getDimension(10, DensityUtils.dp2px(context, 20f));
        float selectedTextSize = styledAttributes.getDimension(12, DensityUtils.dp2px(context, 30f));
        // Sizes are read in pixels and converted to dp because the rows set their text size with
        // COMPLEX_UNIT_DIP.
        this.unSelectTextSize = DensityUtils.px2dp(context, unSelectedTextSize);
        this.selectedTextSize = DensityUtils.px2dp(context, selectedTextSize);
        styledAttributes.recycle();

        initView(context);
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * The wheel keeps its own list: it is cleared, refilled from the argument, then padded at both
     * ends, so ["a","b"] with offset 1 becomes ["","a","b",""]. The offset must be set before this
     * call.
     */
    public void setItems(List<String> list) {
        if (null == items) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);

        // Length fillers at the top and bottom
        for (int i = 0; i < offset; i++) { // Add items to the head and to the tail
            items.add(0, "");
            items.add("");
        }

        rebuildItems();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return listener;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        listener = onWheelViewListener;
    }

    public int getSelectedIndex() {
        // Converts the padded position back to an index into the caller's list, e.g. 1 - 1 = 0 for
        // the first real item.
        return selectedPosition - offset;
    }

    public String getSelectedItem() {
        return items.get(selectedPosition);
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    /**
     * The style setters only store the value; rows pick it up at the next refreshItemView, which
     * runs in rebuildItems and on every scroll change.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public float getUnSelectTextSize() {
        return unSelectTextSize;
    }

    public void setUnSelectTextSize(float unSelectTextSize) {
        this.unSelectTextSize = unSelectTextSize;
    }

    public int getUnSelectedTextColor() {
        return unselectedTextColor;
    }

    public void setUnSelectedTextColor(int unselectedTextColor) {
        this.unselectedTextColor = unselectedTextColor;
    }

    /**
     * Sets the selected item position
     */
    public void setSelection(int position) { // Relative(instead of the 1st one) position index in the array list #items.
        // selectedPosition is set at once and the listener is not called here. The scroll is
        // posted so it runs after layout, and y = position * itemHeight puts that item in the
        // centre row, because the offset fillers occupy the rows above it.
        selectedPosition = offset + position;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    private void initView(Context context) {
        this.context = context;
        String log = "parent: " + getParent();
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // All rows live in this single child, which is the content the ScrollView scrolls.
        this.addView(container);

        scrollRunnable = new Runnable() {

            @Override
            public void run() {
                // If y is unchanged since the previous run, scrolling has stopped and the wheel
                // snaps. Otherwise the new y is recorded and the check posts itself again after
                // scrollDelay.
                int top = getScrollY();
                int delta = scrollStart - top;
                if (delta == 0) {
                    // The snap rounds to the nearest row. With itemHeight 150 and offset 1, a stop
                    // at 380 gives divided 2 and remain 80, which is above 75, so the wheel
                    // scrolls to 450 and selects 4. A stop at 340 (remain 40) scrolls back to 300
                    // and selects 3.
                    int remain = scrollStart % itemHeight;
                    int divided = scrollStart / itemHeight;
                    if (remain == 0) {
                        // The view is already aligned to a row, so no scroll is needed and the
                        // listener is told at once.
                        selectedPosition = divided + offset;
                        notifySelected();
                    } else if (remain > itemHeight / 2) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // selectedPosition and the notification are updated right after
                                // the smooth scroll starts, not when it ends.
                                smoothScrollTo(0, scrollStart - remain + itemHeight);
                                selectedPosition = divided + offset + 1;
                                notifySelected();
                            }
                        });
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                smoothScrollTo(0, scrollStart - remain);
                                selectedPosition = divided + offset;
                                notifySelected();
                            }
                        });
                    }
                } else {
                    scrollStart = getScrollY();
                    postDelayed(scrollRunnable, scrollDelay);
                }
            }

        };
    }

    public void startSnapCheck() {
        scrollStart = getScrollY();
        postDelayed(scrollRunnable, scrollDelay);
    }

    /**
     * Rebuilds items; call when there is a change in items
     */
    private void rebuildItems() {
        this.container.removeAllViews();
        // itemCount is the visible row count and does not depend on items.size().
        itemCount = offset * 2 + 1;

        for (String item : items) {
            this.container.addView(createItemView(item));
        }

        // Styles the rows for scroll 0, so the row at index offset, the first real item, starts
        // highlighted.
        refreshItemView(0);
        container.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, itemHeight * itemCount));
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        // lp is dereferenced, so this view must already have layout params, as an inflated child
        // does. Its height becomes itemCount rows, e.g. 3 * 150 = 450 px with offset 1.
        this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * itemCount));
    }

    private int[] getItemRange() {
        if (itemRange == null) {
            itemRange = new int[2];
            itemRange[0] = itemHeight * offset;
            itemRange[1] = itemHeight * (1 + offset);
        }
        return itemRange;
    }

    @Override
    public void fling(int velocityY) {
        // A fling travels with a third of the velocity, so the wheel passes fewer rows per swipe.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Snap checks start only when the finger lifts; a fling that follows is still covered
        // because the check keeps reposting until y stops changing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startSnapCheck();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Restyling on every scroll change keeps the highlight on the row nearest the centre,
        // including during smooth scrolls.
        refreshItemView(t);

        // An unchanged t counts as upward.
        if (t > oldt) {
            scrollDirection = SCROLL_DOWN;
        } else {
            scrollDirection = SCROLL_UP;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        String log = "w: " + w + ", h: " + h + ", oldw: " + oldw + ", oldh: " + oldh;
        viewWidth = w;
        setBackgroundDrawable(null);
    }

    /**
     * Refresh item view
     */
    private void refreshItemView(int y) {
        // Uses the same rounding as the snap: y = 380 with itemHeight 150 and offset 1 gives row
        // 4, and y = 340 gives row 3.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        int divided = y / itemHeight;

        if (remainder == 0) {
            position = divided + offset;
        } else {
            if (remainder > itemHeight / 2) {
                position = divided + offset + 1;
            }
        }

        int childSize = container.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) container.getChildAt(i);
            if (itemView == null) {
                return;
            }
            // Both branches turn on fake bold, so only colour and size set the selected row apart.
            if (position == i) {
                itemView.setTextColor(selectedTextColor);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
                itemView.getPaint().setFakeBoldText(true);
            } else {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unSelectTextSize);
                itemView.setTextColor(unselectedTextColor);
                itemView.getPaint().setFakeBoldText(true);
            }
        }
    }

    private void notifySelected() {
        if (listener != null) {
            try {
                // Exceptions from the listener or from items.get are caught and printed, so a
                // failing callback does not break scroll handling.
                listener.onItemSelected(selectedPosition, items.get(selectedPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SpannableStringBuilder buildSpannable(String text) {
        SpanUtils spanUtils = new SpanUtils();
        // For "12kg" this appends "12" with the demibold typeface, then "k", then an empty
        // demibold piece and "g". Trailing digits, as in "A5", are appended with the typeface
        // after the inner loop ends without finding a non-digit. Empty text gives an empty result.
        int i = 0;
        int start = 0;
        int end = 0;

        // Runs of digits get the typeface; the non-digit character after each run is appended plain
        while (i < text.length()) {
            boolean foundNonDigit = false;
            for (; i < text.length(); i++) {
                if (!Character.isDigit(text.charAt(i))) {
                    end = i;
                    i++;
                    foundNonDigit = true;
                    break;
                }
            }

            // i has already moved past the non-digit, so the digit run ends one before it.
            int digitsEnd = foundNonDigit ? i - 1 : i;
            if (start != i && start <= digitsEnd) {
                spanUtils.append((CharSequence) text.substring(start, digitsEnd)).setTypeface(FontUtils.getDemiBoldTypeface());
            }
            if (foundNonDigit && end <= i - 1) {
                spanUtils.append((CharSequence) text.substring(end, i));
            }
            start = i;
        }
        return spanUtils.create();
    }

    /**
     * Creates item views
     */
    private TextView createItemView(String item) {
        TextView itemView = new TextView(context);
        // Every row is fixed to itemHeight so that scroll offsets map to rows by plain division.
        itemView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, itemHeight));
        itemView.setSingleLine(true);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unSelectTextSize);
        itemView.setText(buildSpannable(item));
        itemView.setGravity(Gravity.CENTER);
        return itemView;
    }

    /**
     * Handler for scroll event.
     */
    public interface OnWheelViewListener {
        /**
         * Call when the given wheel view's item has been selected.
         */
        void onItemSelected(int index, String item);
    }

    private int measureHeight(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

}
