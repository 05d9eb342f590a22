/*
 * Shows one selectable option row, a title text beside a radio button, inflated from a layout and
 * bound with ButterKnife. select() turns the title to the highlight color and checks the button,
 * while deselect() only restores the normal title color.
 */
package com.belralor.taxidriver.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;

/**
 * 待推送订单类型view
 */
public class OrderSingleItemView extends ConstraintLayout {

    @BindView(R.id.tv_name)
    public TextView tvTitle;
    @BindView(R.id.rb)
    public RadioButton rb;

    public Context context;

    /**
     * Shared by every instance; it is pre-incremented, so the first radio button gets id 10001,
     * the next 10002, and so on.
     */
    public static int nextId = 10000;

    public OrderSingleItemView(Context context) {
        this(context, null);
    }

    public OrderSingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView () {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_dialog, this, true);

        // Binding must run after inflation, because the next step uses rb.
        ButterKnife.bind(view);

        // Each radio button needs its own id so they can share a group
        rb.setId(++nextId);
    }

    public void select () {
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.skin_ffe4a909));
        rb.setChecked(true);
    }

    /**
     * Only the color changes; the radio button's checked state is left as it is.
     */
    public void deselect () {
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.skin_ff292d39));
    }

    public RadioButton getRb() {
        return rb;
    }

    public String getTvTitle() {
        return tvTitle.getText().toString();
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
