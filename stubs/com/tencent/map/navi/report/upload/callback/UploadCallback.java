// Stand-in for the Tencent navigation SDK's feedback UploadCallback: the outcome of a feedback upload.
package com.tencent.map.navi.report.upload.callback;

public interface UploadCallback {

    void onSuccess();

    void onFailure();
}
