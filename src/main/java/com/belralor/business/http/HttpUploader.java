package com.belralor.business.http;

import com.belralor.library.http.HttpClient;
import com.evterix.jupiter.HostType;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import app.net.http.ApiUtils;
import jupiter.host.HostManager;

/**
 * Uploads one file to a path on the REST host as a multipart POST with the signed form fields:
 * url(path).fileName(field).file(file).fileType(mime).callback(...).
 */
public class HttpUploader {

    private final String url;
    private final Map<String, String> params = new TreeMap<>();
    private String fileName;
    private File file;
    private String fileType;

    private HttpUploader(String path) {
        if (path.startsWith("http")) {
            url = path;
        } else {
            url = HostManager.getInstance().getHostUrl(HostType.REST) + path;
        }
    }

    public static HttpUploader url(String path) {
        return new HttpUploader(path);
    }

    public HttpUploader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public HttpUploader file(File file) {
        this.file = file;
        return this;
    }

    public HttpUploader fileType(String fileType) {
        this.fileType = fileType;
        return this;
    }

    public void callback(HttpClient.ResponseCallback<?> callback) {
        HttpClient.getInstance().upload(url, fileName, file, fileType, ApiUtils.addSignedParams(params), callback);
    }
}
