/*
 * Modal confirmation dialog with a message and two buttons. The four-argument constructor stores
 * the three texts. onCreate inflates the layout, binds the views with ButterKnife and fills them.
 * Each button dismisses the dialog before calling its optional callback, set through the chainable
 * setters.
 */
package com.belralor.taxidriver.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;

public class CustomDialogGrey extends Dialog {

    public Context context;
    public String content;
    public String cancelText, okText;
    public ClickCallback okListener, cancelListener;

    @BindView(R.id.tv_ok)
    public TextView tvOK;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    public CustomDialogGrey(Context context, String content, String cancelText, String okText) {
        this(context, R.style.custom_dialog_grey);
        // Only this constructor sets context, which onCreate uses to inflate the layout.
        this.context = context;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    public CustomDialogGrey(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_custom_grey, null);
        setContentView(view);
        // Binding must come before the tv fields are read below.
        ButterKnife.bind(this, view);

        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvOK.setText(okText);

        tvCancel.setOnClickListener(clickListener);
        tvOK.setOnClickListener(clickListener);

        // The window wraps its content and gets a background colour and a fade animation; a null
        // window skips all of this.
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawableResource(R.color.color_00000099);
            w.setWindowAnimations(R.style.fade_dialog_animation);
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(lp);
        }
        // Back presses and outside touches leave the dialog open, so here only the two buttons
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views are matched by reference against the bound fields; dismiss is called before
            // the callback.
            if (view == tvCancel) {
                dismiss();
                if(cancelListener != null) {
                    cancelListener.onClick();
                }
            } else if (view == tvOK) {
                dismiss();
                if(okListener != null) {
                    okListener.onClick();
                }
            }
        }
    };


    /**
     * Returns this so the setters can be chained; a null callback is skipped on click.
     */
    public CustomDialogGrey setOkListener(ClickCallback okListener) {
        this.okListener = okListener;
        return this;
    }

    public CustomDialogGrey setCancelListener(ClickCallback cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface ClickCallback {
        void onClick();
    }

}
