/*
 * Shows a service fee tip with a content text and a confirm button, whose clicks go to listeners
 * built with this dialog. Whenever the dialog is dismissed, it records that the tip has been seen
 * and then calls the optional OnConfirmListener.
 */
package com.belralor.taxidriver.home.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.prefs.PrefStore;
import app.core.driver.home.activity.dialog.ConfirmClickListener;
import app.core.driver.home.activity.dialog.ContentClickListener;

import com.belralor.taxidriver.R;

public class ServiceFeeDialog extends Dialog {
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    public Context context;
    public OnConfirmListener listener;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Callback run after each dismissal, once the seen flag has been stored.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    public ServiceFeeDialog(@NonNull Context context) {
        // Defaults to the custom_dialog theme.
        this(context, R.style.custom_dialog);
    }

    public ServiceFeeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.dialog_service_fee_tip, null);
        setContentView(view);
        // Fills tvContent and btnConfirm from the inflated view; setClickListeners below reads
        // them, so it must run after this.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        // getWindow can return null, so the background and fade animation are only applied when a
        // window exists.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_00000099);
            window.setWindowAnimations(R.style.fade_dialog_animation);
        }
        setClickListeners();
    }

    private void setClickListeners() {
        this.tvContent.setOnClickListener(new ContentClickListener(this));
        this.btnConfirm.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void dismiss() {
        // Any call to dismiss ends here, so the flag is stored and the listener called after the
        // window has closed.
        super.dismiss();
        notifyListener();
    }

    // Remembers that the service fee tip has been seen, then notifies the listener.
    public void notifyListener() {
        PrefStore.getInstance().putBoolean3("konwn_service_fee", true);
        if (this.listener != null) {
            this.listener.onConfirm();
        }
    }
}
