/*
 * Builds a vertical list of text rows from a string array. Each row is inflated from one of two
 * item layouts, chosen by indicatorMode, which is read from the TextListView styleable attributes
 * during construction. setItems replaces all child rows, and renderItems walks the array in order,
 * asking createItem for one row per index.
 */
package com.belralor.taxidriver.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.belralor.taxidriver.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p><strong>功能描述：</strong>TextView的序号列表容器；可以给文本内容添加序号样式的指示器</p>
 */
public final class TextListView extends LinearLayout {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_NORMAL, MODE_NUMBER})
    public @interface Indicator {
    }

    public static final int MODE_NORMAL = 0;
    public static final int MODE_NUMBER = 1;

    public static final String[] CIRCLED_NUMBERS = new String[]{
            "\u2460", "\u2461", "\u2462", "\u2463", "\u2464", "\u2465", "\u2466",
            "\u2467", "\u2468", "\u2469", "\u246a", "\u246b", "\u246c", "\u246d",
            "\u246e", "\u246f", "\u2470", "\u2471", "\u2472", "\u2473"};

    /**
     * Holds the same array reference passed to setItems; rows copy text from it by index only
     * while being built.
     */
    public String[] items;
    /**
     * Changing this after setItems affects only the rows built by the next setItems call.
     */
    @Indicator
    public int indicatorMode;

    public TextListView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextListView);
        try {
            // Index 0 is the first attribute of the TextListView styleable, falling back to
            // MODE_NORMAL when absent. A value other than 0 or 1 makes createItem return null for
            // every row, so nothing is shown.
            indicatorMode = ta.getInt(0, MODE_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is released even when reading it throws.
            ta.recycle();
        }

        setOrientation(VERTICAL);
    }

    public TextListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setItems(String[] items) {
        this.items = items;
        // Clearing first makes repeated calls replace rows instead of appending them; a null or
        // empty array leaves the view empty.
        removeAllViews();
        renderItems();
    }

    private void renderItems() {
        if (items == null || items.length == 0) {
            return;
        }

        for (int i = 0; i < items.length; i++) {
            View item = createItem(i);
            if (item == null) {
                continue;
            }

            addView(item);
        }
    }

    private View createItem(int order) {
        switch (indicatorMode) {
            case MODE_NORMAL:
                return createNormalItem(order);
            case MODE_NUMBER:
                return createNumberItem(order);
            default:
                return null;
        }
    }

    private View createNormalItem(int order) {
        // attachToRoot false gives the row layout params from this LinearLayout while leaving the
        // attach to addView in renderItems.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_text_normal_indicator, this, false);

        TextView txtText = view.findViewById(R.id.tv_content);
        txtText.setText(items[order]);
        return view;
    }

    private View createNumberItem(int order) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_text_number_indicator, this, false);

        TextView txtNumber = view.findViewById(R.id.tv_indicator);
        TextView txtText = view.findViewById(R.id.tv_content);

        // CIRCLED_NUMBERS covers the first 20 items; later items show their plain number.
        String number = order < CIRCLED_NUMBERS.length
                ? CIRCLED_NUMBERS[order] : String.valueOf(order + 1);
        // Example: order 2 takes CIRCLED_NUMBERS[2], while order 20 is past the array and shows
        // "21", since displayed numbers start at one.
        txtNumber.setText(number);
        txtText.setText(items[order]);

        return view;
    }

}
