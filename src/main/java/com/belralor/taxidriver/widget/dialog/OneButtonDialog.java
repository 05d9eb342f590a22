/*
 * Shows a single-button notice dialog from the layout_onebtn_dialog binding, sized and styled like
 * the two-button dialog. The callback stored by setCancelCallback is read at click time, so it may
 * be set before or after showing. The OK button runs the callback first and then dismisses.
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
import com.belralor.taxidriver.databinding.LayoutOnebtnDialogBinding;

public class OneButtonDialog extends Dialog {

    public interface ResultCallback {
        void result();
    }

    private ResultCallback cancelCallback;
    private TextView tvOk;

    public OneButtonDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCancelCallback(ResultCallback cancelCallback){
        this.cancelCallback = cancelCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutOnebtnDialogBinding layoutOnebtnDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_onebtn_dialog, null, false);
        tvOk = layoutOnebtnDialogBinding.tvOk;
        setContentView(layoutOnebtnDialogBinding.getRoot());
        Window w = getWindow();
        w.setWindowAnimations(R.style.fade_dialog_animation);
        w.setBackgroundDrawableResource(R.drawable.bg_ffffff_corner_r7);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 80% of the window width, e.g. 720 px gives 576.
        lp.width = (int) (WindowUtil.getWindowWidth(getContext()) * 0.8f);
        w.setAttributes(lp);

        // Cancelable is left at the Dialog default, so a back-key dismissal closes the dialog
        // without calling the callback.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing; it is optional.
                if (cancelCallback != null) {
                    cancelCallback.result();
                }
                dismiss();
            }
        });
    }
}
