/*
 * Load-failure view that inflates its layout through data binding, attached to itself, and keeps
 * the binding's refresh text as messageView. The text gets a fixed HTML message with a bold,
 * colored span; setRefreshListener makes the whole text view, not just that span, the retry tap
 * target.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;

/**
 * 数据加载失败提示页
 */

public class LoadFailedView extends RelativeLayout {

    public TextView messageView;

    public LoadFailedView(Context context) {
        this(context, null);
    }

    public LoadFailedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadFailedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        LoadFailedBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_comm_loading_fail, this, true);
        messageView = binding.refreshTv;

        // 加载失败，显示刷新
        messageView.setText(Html.fromHtml("请检查网络设置后<b><font color= \"#FF7700\">点击刷新</font></b>，或者直接反馈给我们，我的-设置-意见反馈"));
    }

    public void setRefreshListener(View.OnClickListener listener) {
        messageView.setOnClickListener(listener);
    }

}
