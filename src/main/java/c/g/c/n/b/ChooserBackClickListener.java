package c.g.c.n.b;

import android.view.View;

import com.belralor.taxidriver.photo.chooser.ChooserActivity;

/**
 * The chooser's title-bar back: the same as the back key (cancelled result).
 */
public class ChooserBackClickListener implements View.OnClickListener {
    public final ChooserActivity activity;

    public ChooserBackClickListener(ChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
