package c.g.c.n.b;

import android.view.View;

import com.belralor.taxidriver.photo.chooser.ImageListActivity;

/**
 * The image list's title-bar back: the same as the back key (cancelled result).
 */
public class ImageListBackClickListener implements View.OnClickListener {
    public final ImageListActivity activity;

    public ImageListBackClickListener(ImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
