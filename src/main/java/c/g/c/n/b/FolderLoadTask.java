package c.g.c.n.b;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's images from the media store, newest first, and groups them by folder.
 */
public class FolderLoadTask extends AsyncTask<Void, Void, ArrayList<FolderItem>> {
    public final ContentResolver resolver;
    public final FolderLoadCallback callback;

    public FolderLoadTask(Context context, FolderLoadCallback callback) {
        this.resolver = context.getApplicationContext().getContentResolver();
        this.callback = callback;
    }

    @Override
    public ArrayList<FolderItem> doInBackground(Void... voids) {
        Map<String, FolderItem> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    File parent = new File(path).getParentFile();
                    String dir = parent == null ? "/" : parent.getAbsolutePath();
                    FolderItem folder = folders.get(dir);
                    if (folder == null) {
                        folder = new FolderItem(dir);
                        folders.put(dir, folder);
                    }
                    folder.imagePaths.add(path);
                }
            }
        }
        return new ArrayList<>(folders.values());
    }

    @Override
    public void onPostExecute(ArrayList<FolderItem> folders) {
        callback.onLoaded(folders);
    }
}
