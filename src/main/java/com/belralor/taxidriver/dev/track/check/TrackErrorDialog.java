/*
 * Shows a check-result error text in a dialog that cannot be cancelled. newInstance puts the text
 * in the arguments bundle under "error". onCreateView inflates the layout, binds the views with
 * ButterKnife and copies that text into tvErrorDes. A long press on the OK view is the only path
 * in this code that closes it.
 */
package com.belralor.taxidriver.dev.track.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.belralor.taxidriver.R;

/**
 * 检查结果弹窗
 */
public final class TrackErrorDialog extends DialogFragment {
    @BindView(R.id.tvErrorDes)
   public TextView tvErrorDes;

    public static TrackErrorDialog newInstance(String error) {
        TrackErrorDialog dialog = new TrackErrorDialog();
        Bundle arg = new Bundle();
        arg.putString("error", error);
        dialog.setArguments(arg);
        // Back presses and outside touches do not dismiss the dialog, which leaves the long press
        // on OK as the way out.
        dialog.setCancelable(false);
        return dialog;
    }

    @OnLongClick(R.id.tvErrorOK)
    public boolean OnLongClick(View view) {
        if (view.getId() == R.id.tvErrorOK) {
            // Allowing state loss lets the dismiss go through even if the host's state has already
            // been saved.
            this.dismissAllowingStateLoss();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_track_error, container, false);
        ButterKnife.bind(this, view);
        // When no arguments are present, the description is left empty.
        tvErrorDes.setText(getArguments() != null ? getArguments().getString("error") : "");
        return view;
    }
}
