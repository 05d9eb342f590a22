/*
 * Shows a modal two-button confirm dialog whose texts come from a CustomDialogBean handed to the
 * data binding in onCreate. setData, setTitleSize, setContentSize and setContentColor only store
 * fields, so they must run before the dialog is first shown; later calls change nothing on screen.
 * The callback is read at click time, so it may be set at any point. The OK button dismisses and
 * then fires the callback, while Cancel only dismisses.
 */
package com.belralor.taxidriver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belralor.library.util.WindowUtil;
import com.belralor.taxidriver.R;

public class CustomDialog extends Dialog{

    private CustomDialogBean customDialogBean;
    private ResultCallback cancelCallback;
    private int contentColor;
    private float titleSize;
    private float contentSize;
    TextView tvCancel;
    TextView tvOK;

    public CustomDialog(Context context) {
        this(context, R.style.custom_dialog);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_custom, null, false);
        // A null bean (setData never called) leaves all four texts empty; option1 goes to the
        // cancel button and option2 to OK.
        binding.setBean(customDialogBean);
        setContentView(binding.getRoot());
        tvCancel = binding.tvCancel;
        tvOK = binding.tvOk;
        // Zero means unset, so the layout's own sizes and color stay; contentColor is a color
        // resource id resolved here, not an ARGB value.
        if (titleSize != 0) {
            binding.tvTitle.setTextSize(titleSize);
        }
        if (contentSize != 0) {
            binding.tvContent.setTextSize(contentSize);
        }
        if (contentColor != 0) {
            binding.tvContent.setTextColor(getContext().getResources().getColor(contentColor));
        }
        tvCancel.setOnClickListener(onClickListener);
        tvOK.setOnClickListener(onClickListener);

        Window w = getWindow();
        w.setWindowAnimations(R.style.fade_dialog_animation);
        w.setBackgroundDrawableResource(R.drawable.bg_ffffff_corner_r7);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the window width, e.g. 1080 px gives 864; height follows the content.
        lp.width = (int) (WindowUtil.getWindowWidth(getContext()) * 0.8f);
        w.setAttributes(lp);
        // The back key and outside touches cannot close it, so only the two buttons end the
        // dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    public void setData(String title, String content, String option1, String option2) {
        customDialogBean = new CustomDialogBean(title, content, option1, option2);
    }

    public void setTitleSize(float size) {
        titleSize = size;
    }

    public void setContentSize(float size) {
        contentSize = size;
    }

    public void setContentColor(int color) {
        contentColor = color;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvCancel) {
                dismiss();
            } else if (v == tvOK) {
                dismiss();
                // The callback is optional; without one, OK just closes the dialog.
                if (cancelCallback != null) {
                    cancelCallback.onResult();
                }
            }
        }
    };

    public static class CustomDialogBean {
        public String title;
        public String content;
        public String option1;
        public String option2;

        public CustomDialogBean(String title, String content, String option1, String option2) {
            this.title = title;
            this.content = content;
            this.option1 = option1;
            this.option2 = option2;
        }
    }

    public interface ResultCallback {
        void onResult();
    }

    public void setResultCallback(ResultCallback cb) {
        this.cancelCallback = cb;
    }

}
