package c.g.c.n.b;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belralor.taxidriver.photo.chooser.ChooserActivity;
import com.belralor.taxidriver.photo.chooser.ImageListActivity;

/**
 * Multi choice confirm: returns the selected paths under ChooserActivity.EXTRA_IMAGE_PATH_LIST.
 */
public class ImageListConfirmClickListener implements View.OnClickListener {
    public final ImageListActivity activity;

    public ImageListConfirmClickListener(ImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter adapter = ImageListActivity.getAdapter(activity);
        Intent data = new Intent();
        if (adapter != null) {
            data.putStringArrayListExtra(ChooserActivity.EXTRA_IMAGE_PATH_LIST, adapter.getSelected());
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
