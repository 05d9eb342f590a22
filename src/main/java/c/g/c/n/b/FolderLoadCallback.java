package c.g.c.n.b;

import com.belralor.taxidriver.photo.chooser.ChooserActivity;

import java.util.ArrayList;

/**
 * Hands the loaded folders to the chooser, unless it has gone meanwhile.
 */
public class FolderLoadCallback {
    public final ChooserActivity activity;

    public FolderLoadCallback(ChooserActivity activity) {
        this.activity = activity;
    }

    public void onLoaded(ArrayList<FolderItem> folders) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ChooserActivity.applyImages(activity, folders);
    }
}
