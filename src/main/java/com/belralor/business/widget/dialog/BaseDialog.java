package com.belralor.business.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.belralor.business.R;

/**
 * Base of the app's dialogs: no title, transparent window background. Style {@link #STYLE_BOTTOM}
 * is a full-width sheet at the bottom, {@link #STYLE_CENTER} a box in the middle.
 */
public class BaseDialog extends AppCompatDialog {

    public static final int STYLE_BOTTOM = 0;
    public static final int STYLE_CENTER = 1;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setStyle(int style) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (style == STYLE_BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_dialog_animation);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            window.setGravity(Gravity.CENTER);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** Style 0 bottom sheet, 1 centre box, 2 whole screen. */
    public void setDialogMode(int mode) {
        if (mode == 2) {
            Window window = getWindow();
            if (window == null) return;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            setStyle(mode);
        }
    }

    /** Flags a subclass keeps for its own behaviour. */
    public int dialogFlags;

    public void setDialogFlags(int flags) {
        dialogFlags = flags;
    }

    public void setWindowMode(int style) {
        setStyle(style);
    }

    public void setWindowStyle(int style) {
        setStyle(style);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
    }

    /** How dark the screen behind the dialog gets, 0 (not at all) to 1. */
    public void setDimAmount(float amount) {
        Window window = getWindow();
        if (window == null) return;
        if (amount <= 0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setDimAmount(amount);
    }

    public void setWindowDim(float amount) {
        setDimAmount(amount);
    }
}
