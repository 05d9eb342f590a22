// Stand-in for the Tencent navigation SDK's feedback UploadResponse: the upload authorisation (token and target url).
package com.tencent.map.navi.report.upload.model;

public class UploadResponse {

    public Auth auth = new Auth();

    public static class Auth {
        public String token;
        public String url;
    }
}
