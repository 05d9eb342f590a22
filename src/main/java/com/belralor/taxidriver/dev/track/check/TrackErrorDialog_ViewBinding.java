/*
 * Wires TrackErrorDialog's views by hand. The constructor looks up the required description and OK
 * views in the inflated layout, fills tvErrorDes and routes long presses on the OK view to
 * target.OnLongClick. unbind reverses this exactly once, clearing the field and the listener, and
 * a second call throws IllegalStateException.
 */
package com.belralor.taxidriver.dev.track.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

/**
 * 检查结果弹窗ViewBinding
 */
public final class TrackErrorDialog_ViewBinding implements Unbinder {
    public TrackErrorDialog target;

    @UiThread
    public TrackErrorDialog_ViewBinding(final TrackErrorDialog target, View view) {
        this.target = target;

        target.tvErrorDes = Utils.findRequiredViewAsType(view,  R.id.tvErrorDes,"field 'tvErrorDes'", TextView.class);

        // The OK view is kept in view2 so that unbind can later detach the long-click listener set
        // here.
        view2 = Utils.findRequiredView(view,
                R.id.tvErrorOK, "method 'OnLongClick'");
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener's return value comes from OnLongClick, which always returns true,
                // so each long press counts as consumed.
                return target.OnLongClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrackErrorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorDes = null;

        view2.setOnLongClickListener(null);
        view2 = null;
    }

    public View view2;
}
