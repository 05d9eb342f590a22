// Stand-in for the Tencent navigation SDK's feedback FileUploader, which asks the SDK's feedback service for an upload
// authorisation. That service is not reachable here: no authorisation ever arrives, so no file is sent.
package com.tencent.map.navi.report.upload.net;

import android.content.Context;

import com.tencent.map.navi.report.upload.model.UploadResponse;

import java.io.File;

public class FileUploader {

    public interface TokenCallback {
        void onTokenReady(UploadResponse uploadResponse);
    }

    private final TokenCallback callback;

    public FileUploader(TokenCallback callback) {
        this.callback = callback;
    }

    public void upload(File file, String type, Context context) {
    }
}
