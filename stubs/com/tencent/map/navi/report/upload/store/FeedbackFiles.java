// Stand-in for the Tencent navigation SDK's feedback file store: the pending feedback token (file "token") and the
// feedback file kept for it (named after the token), under the app's files/navi_feedback.
package com.tencent.map.navi.report.upload.store;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FeedbackFiles {

    private FeedbackFiles() {
    }

    private static File dir(Context context) {
        return new File(context.getFilesDir(), "navi_feedback");
    }

    /** The pending token, or null when there is none. */
    public static String readUploadToken(Context context) {
        File f = new File(dir(context), "token");
        if (!f.isFile()) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    /** The path of the token's feedback file, or null when it has none. */
    public static String getUploadPath(Context context, String token) {
        File f = new File(dir(context), token);
        return f.isFile() ? f.getPath() : null;
    }

    /** Drops the token and its file: nothing is pending any more. */
    public static void markUploaded(Context context, String token) {
        new File(dir(context), "token").delete();
        if (token != null) new File(dir(context), token).delete();
    }
}
