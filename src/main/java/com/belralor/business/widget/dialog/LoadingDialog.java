/*
 * Shows a modal progress dialog whose content is inflated from a layout in onCreate. show and
 * dismiss set the progress view's visibility before calling the Dialog versions. The null checks
 * cover calls made before onCreate has run, when the view field is still unset.
 */
package com.belralor.business.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belralor.business.R;
import com.belralor.business.widget.MaterialProgress;

public class LoadingDialog extends Dialog {

    private MaterialProgress progressView;

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getLayoutInflater().inflate(R.layout.layout_custom_progressbar,
                null, false);
        progressView = (MaterialProgress) v.findViewById(R.id.progressbar);
        setContentView(v);
        // Neither the back key nor a touch outside closes the dialog, so the caller must call
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        super.show();
    }


}
