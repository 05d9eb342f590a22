// Stand-in for the Tencent navigation SDK's feedback file transfer (PUT of the file to the authorised url). The
// feedback storage is not reachable here: each transfer reports an error.
package com.tencent.map.navi.report.upload.net;

import java.io.File;
import java.util.Map;

public class UploadListener {

    public interface Callback {
        void onSuccess();

        void onError();
    }

    private final Callback callback;

    public UploadListener(Callback callback) {
        this.callback = callback;
    }

    public void report(File file, String url, Map<String, String> headers) {
        if (callback != null) callback.onError();
    }
}
