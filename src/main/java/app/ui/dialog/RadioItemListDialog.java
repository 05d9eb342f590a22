/*
 * A single-choice list dialog configured through chained setters. onCreate calls initViews once,
 * which reads title, items, selectedIndex and multiSelect. These must therefore be set before the
 * dialog is first created, or the built views will not reflect them. One item view is created per
 * string, and tapping one reports its text to the callback and then dismisses the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.home.view.MultiRadioGroup;
import com.belralor.taxidriver.home.view.OrderSingleItemView;

import com.belralor.business.widget.dialog.BaseDialog;
import app.ui.click.ThrottledClickListener;
import app.support.MainThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表单选弹窗
 */
public final class RadioItemListDialog extends BaseDialog {

    /**
     * 选中项回调接口
     */
    public interface OnItemSelectListener {
        /**
         * Receives the tapped item's text rather than its index.
         */
        void onItemSelected(RadioItemListDialog dialog, String selectedText);
    }

    public ImageView closeIcon;
    public MultiRadioGroup radioGroup;
    public String title;
    /**
     * setItems copies the strings into this list, so later changes to the caller's list do not
     * reach the dialog.
     */
    public final List<String> items = new ArrayList<>();
    /**
     * Defaults to 0. A tap replaces it with the index found for the tapped text.
     */
    public int selectedIndex;
    public boolean multiSelect;
    public OnItemSelectListener callback;

    public RadioItemListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_radio_item_list);
        initViews();
    }

    public RadioItemListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RadioItemListDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    /**
     * Clears the list first, so repeated calls replace the items instead of appending.
     */
    public RadioItemListDialog setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public RadioItemListDialog setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public RadioItemListDialog setCallback(OnItemSelectListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        ((TextView) findViewById(com.belralor.business.R.id.tv_title)).setText(title);
        closeIcon = findViewById(R.id.img_top_close);
        radioGroup = findViewById(R.id.mrg_radio_item_group);

        // Each item is inserted at its own index with full width, so child i of radioGroup shows
        // items.get(i).
        for (int i = 0; i < items.size(); i++) {
            View itemView = createItemView(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioGroup.addView(itemView, i, layoutParams);
        }
        updateCheckedState(selectedIndex);

        closeIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                RadioItemListDialog.this.dismiss();
            }
        });
    }

    /**
     * 更新选中状态UI
     *
     * @param currentIndex 目标索引
     */
    private void updateCheckedState(int currentIndex) {
        // With multiSelect false, no item is marked, and createItemView hides each item's radio
        // button.
        if (!multiSelect) {
            return;
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // The cast requires every child of radioGroup to be an OrderSingleItemView.
            OrderSingleItemView itemView = (OrderSingleItemView) radioGroup.getChildAt(i);
            if (i == currentIndex) {
                itemView.select();
            } else {
                itemView.deselect();
            }
        }
    }

    /**
     * 创建列表项视图
     *
     * @return 列表项视图
     */
    private View createItemView(int index) {
        OrderSingleItemView radioItemView = new OrderSingleItemView(this.getContext());
        // The radio button is visible only in multiSelect mode.
        radioItemView.getRb().setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        radioItemView.setTvTitle(items.get(index));

        radioItemView.setOnClickListener(itemClickListener);
        return radioItemView;
    }

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof OrderSingleItemView) {
                String selectedText = ((OrderSingleItemView) v).getTvTitle();
                // indexOf returns the first match, so items with duplicate text all map to the
                // first one's index.
                selectedIndex = items.indexOf(selectedText);
                updateCheckedState(selectedIndex);

                if (null != callback) {
                    callback.onItemSelected(RadioItemListDialog.this, selectedText);
                }
            }
            // Dismissal is posted 50 ms later, after the callback has run. It happens on every
            // tap, even for a view that is not a OrderSingleItemView.
            MainThreadUtils.runOnMainThreadDelayed(() -> RadioItemListDialog.this.dismiss(), 50L);
        }
    };
}
