/*
 * Hosts an in-app web page. At creation it reads url/title flags from the launching intent, adds
 * session and lane parameters to first-party URLs, configures the WebView and loads the page.
 * BridgeWebViewClient routes navigations: custom-scheme deep links, tel: links, the share-menu
 * link and BASE_URL share payloads. ProgressWebChromeClient drives the animated progress bar,
 * titles, geolocation prompts and file-upload requests. Upload requests park the page's
 * ValueCallback in fileCallback or fileCallbacks and launch a camera, picker or chooser under a
 * request code; onActivityResult then answers the callback and clears it.
 */
package com.belralor.taxidriver.app.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.evterix.jupiter.HostType;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.jsbridage.BridgeWebView;
import com.belralor.taxidriver.databinding.ActivityWebBinding;
import com.belralor.taxidriver.home.activity.VideoPlayerActivity;
import com.belralor.taxidriver.share.ShareActionFragment;
import com.belralor.taxidriver.share.ShareInfoBean;
import com.umeng.socialize.UMShareAPI;

import jupiter.host.HostManager;
import app.config3.AppConfig;
import app.net.http.ApiUtils;
import app.net.http.LaneSelectManager;
import app.common2.UserSession;
import app.util3.AndroidVersionUtils;
import app.util3.CryptoUtils;
import app.util3.DebugLog;
import app.util3.DeviceInfo;
import app.util3.PhoneUtils;
import app.util3.StatusBarUtil;
import app.dispatch.DispatchManager;
import app.ad.util.IntentFlags;
import app.ad.util.UrlDomainUtils;
import app.support.PermissionUtils;
import app.photo.choose.MediaChooseDialog;
import app.build.router.DeepLinkRouter;
import service.voice.VoiceServiceHelper;
import app.bridge.message.JsApiRegistry;
import com.belralor.taxidriver.app.jsbridage.JsBridgeWebViewClient;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示Web的Activity
 */
public class WebViewActivity extends DidaBaseActivity implements View.OnClickListener {

    /**
     * Prefix that marks a share link in shouldOverrideUrl; everything after it is handed to
     * parseShareInfo as Base64-encoded JSON.
     */
    public static String BASE_URL = "http://n/";
    /**
     * Value of the menu link's hide query parameter that reveals the share button; any other value
     * leaves it hidden.
     */
    public static final String EMPTY_HIDE_FLAG = "0";

    /**
     * Query parameter on the menu link whose value is the Base64 share payload read by
     * parseShareInfo.
     */
    public static final String SHARE_KEY_PARAM = "sharekey";


    /**
     * Request codes dispatched in onActivityResult. REQUEST_CAMERA and REQUEST_PICK_IMAGE answer
     * the single-Uri fileCallback, REQUEST_FILE_CHOOSER answers the Uri-array fileCallbacks, and
     * REQUEST_VIDEO_PLAYER forwards playback progress to the page.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PICK_IMAGE = 2;
    public static final int REQUEST_FILE_CHOOSER = 3;
    public static final int REQUEST_VIDEO_PLAYER = 4;

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * 传递的参数，url，title
     */
    public String url, pageTitle;
    /**
     * Set by the launchers when no title was passed; while true, every title the WebView reports
     * replaces pageTitle and is appended to history.
     */
    public boolean changeTitle;
    /**
     * When false, onResume calls DispatchManager.markOrderPending and onDestroy calls
     * clearPendingOrder; it defaults to true when the extra is absent.
     */
    public boolean isPopOrder = true;
    //页面访问的历史记录
    public ArrayList<String> history = new ArrayList<>();
    /**
     * WebView
     */
    public BridgeWebView webView;
    /**
     * 进度条
     */
    public ProgressBar progressBar;

    /**
     * 分享对象
     */
    public ShareInfoBean shareInfo;

    /**
     * Kept so onKeyDown can close the sheet on back and onDestroy can dismiss it with the
     * activity.
     */
    public ShareActionFragment shareFragment;

    public ActivityWebBinding binding;

    /**
     * Script run after share info is parsed. It calls the page's androidClient.appGetImg with the
     * page's img value, which reaches JsBridgeInterface.appGetImg and replaces the share content.
     */
    public static final String JS_APP_GET_IMG = "androidClient.appGetImg(img);";

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    /**
     * Built once, when the class loads, from the application context's app-specific pictures
     * directory. launchCamera and createMediaFile put their files in a temp subfolder beneath it.
     */
    public static final String MEDIA_DIR = TaxiDriverApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + "dida_taxi_driver/";

    /**
     * 用于文件上传回调
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Upload callback from onShowFileChooser. WebView expects exactly one onReceiveValue call per
     * request, with null meaning cancel; cancelFilePicker and the REQUEST_FILE_CHOOSER branch make
     * that call and then drop the reference.
     */
    public ValueCallback<Uri[]> fileCallbacks;
    /**
     * Path of the most recent photo file. launchCamera and createMediaFile set it;
     * registerCapturedPhoto reads it after a REQUEST_CAMERA result.
     */
    public String photoPath;
    public String videoPath;
    public Uri photoUri;
    /**
     * Capture target as a "file:" URI string. It is returned for REQUEST_FILE_CHOOSER when the
     * capture app's result intent carries no data Uri, which is how capture apps report writing to
     * EXTRA_OUTPUT.
     */
    public String capturePath;

    // 类型
    public final String imageMimeType = "image/*";
    public final String videoMimeType = "video/*";
    /**
     * Accept type chosen by showMediaChooser, kept so onPermissionsChecked can start the matching
     * capture once the permission is granted.
     */
    public String acceptType = "";

    /**
     * Created in onCreate before the first load. onActivityResult passes face-detect results
     * (request code 100) to it, and updateUploadProgress passes video playback state.
     */
    public JsApiRegistry webPresenter;

    /**
     * Runs after a successful REQUEST_CAMERA. It inserts the photo into MediaStore, then creates
     * an empty file at the path if the camera wrote nothing there.
     */
    private void registerCapturedPhoto() {
        File imageFile = new File(photoPath);
        addToMediaStore(imageFile);
        ensureFile(imageFile.getPath());
    }

    /**
     * Gallery pick for the single-Uri upload path; the chosen image's Uri returns as intent data
     * under REQUEST_PICK_IMAGE. If no app handles ACTION_PICK, no activity starts.
     */
    private void openImagePicker() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * Answers a pending array-style upload with null so the page sees a cancel, then clears it. It
     * does nothing when no request is pending.
     */
    private void cancelFilePicker() {
        if (fileCallbacks != null) {
            fileCallbacks.onReceiveValue(null);
            fileCallbacks = null;
        }
    }

    /**
     * 展示分享界面
     */
    private void showShareSheet() {
        // shareInfo is null until a menu link or BASE_URL link yields a payload that parses;
        // showing a fragment on a destroyed activity is skipped.
        if (isDestroyed() || shareInfo == null) {
            return;
        }
        shareFragment = ShareActionFragment.newInstance(shareInfo);
        shareFragment.show(WebViewActivity.this);
    }

    /**
     * Keys match those written by openPage and openPageFromContext; without extras every field
     * keeps its default. getString with a default returns "" for a missing or null url, so trim
     * cannot fail, and trimming keeps stray spaces out of the URL parse and prefix checks in
     * onCreate.
     */
    private void readArguments() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle b = getIntent().getExtras();
        url = b.getString("url", "");
        url = url.trim();
        pageTitle = b.getString("title");
        changeTitle = b.getBoolean("changeTitle", false);
        isPopOrder = b.getBoolean("isPopOrder", true);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        // The app-specific prefix goes in front of the WebView's default agent string. It depends
        // on url, so this method must run after readArguments.
        String appendUA = ApiUtils.buildUserAgent(url);
        settings.setUserAgentString(appendUA + settings.getUserAgentString());
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // Exposes JsBridgeInterface to page JavaScript as the global androidClient, the name
        // JS_APP_GET_IMG calls.
        webView.addJavascriptInterface(new JsBridgeInterface(this), "androidClient");
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setDownloadListener(new DownloadIntentListener());
        // Remote debugging of page contents is enabled only on API 19+ and only when the installed
        // build is flagged debuggable.
        if (android.os.Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 解决5.0及以上webview,https页面中带有http的url不能访问问题
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Hands each download URL to whatever app handles ACTION_VIEW for it; when no app resolves,
     * the download is silently dropped.
     */
    public class DownloadIntentListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri datauri = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, datauri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Chrome client that animates the progress bar, records titles, answers geolocation prompts
     * and routes both the legacy and the Lollipop file-upload requests into the activity's
     * callback fields.
     */
    public class ProgressWebChromeClient extends WebChromeClient {

        /**
         * On the first progress report of a load, the bar jumps by animation straight to this
         * value; later reports are animated only after the previous one has passed it.
         */
        public static final int PROGRESS_THRESHOLD = 80;

        /**
         * Progress from the previous callback; 0 means no load is under way, which is how the
         * first report of a new load is recognised.
         */
        public int lastProgress;

        /**
         * 进度回调
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar == null) {
                return;
            }

            // Trace for reports 10, 50, 90, 100. At 10, lastProgress is 0, so it animates 0→80 and
            // stores 10. At 50 (10 ≤ 80) nothing is drawn; it stores 50. At 90 (50 ≤ 80) nothing
            // is drawn; it stores 90. At 100 it animates 90→100, the end listener hides the bar,
            // and lastProgress returns to 0.
            if (newProgress == 100) {
                //页面访问完成
                if (lastProgress > 0) {
                    animateProgress(lastProgress, newProgress);
                }

                // The reset makes the next load start again with the 0→80 animation. If a load
                // jumps to 100 from 0, no animation runs and the bar is not hidden here.
                lastProgress = 0;
            } else {
                if (lastProgress == 0) {
                    //页面刚开始访问，进度为0，动画显示进度为80%
                    animateProgress(0, PROGRESS_THRESHOLD);
                } else if (lastProgress > PROGRESS_THRESHOLD) {
                    animateProgress(lastProgress, newProgress);
                }

                lastProgress = newProgress;
            }
        }

        /**
         * 显示进度动画
         */
        private void animateProgress(int oldProgress, final int newProgress) {
            // ObjectAnimator drives ProgressBar.setProgress through the "progress" property over
            // 500 ms. The bar is shown when each animation starts and hidden only when an
            // animation ending at 100 finishes.
            ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress);
            anim.setDuration(500);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (newProgress == 100) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            anim.start();
        }

        /**
         * 为站内网页授予定位权限
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Location is granted only to origins that UrlDomainUtils treats as first party; a
            // null origin or one that new URL cannot parse stays denied. retain=false means the
            // decision is not remembered, so the prompt comes back on later requests.
            boolean allow = false;
            try {
                allow = origin != null && UrlDomainUtils.isFirstPartyUrl(new URL(origin));
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.invoke(origin, allow, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * 网页标题回调
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles are stacked only when the launcher supplied none; the back handlers pop this
            // list alongside goBack.
            if (changeTitle) {
                WebViewActivity.this.pageTitle = title;
                history.add(WebViewActivity.this.pageTitle);
            }

        }

        /**
         * Single-Uri upload entry points. All of them funnel into openFileChooserAccept, which
         * ignores the accept type and offers camera or gallery through showUploadChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserAccept(uploadMsg, "");
        }

        public void openFileChooserAccept(ValueCallback uploadMsg,
                                          String acceptType) {
            // Only one single-Uri upload can be outstanding; while fileCallback is set, later
            // requests are ignored. onActivityResult clears it.
            if (fileCallback != null) {
                return;
            }

            fileCallback = uploadMsg;

            showUploadChooser();

        }

        public void openFileChooserCapture(ValueCallback<Uri> uploadMsg,
                                           String acceptType, String capture) {
            openFileChooserAccept(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any earlier array-style request is answered with null first, so its callback is
            // never left pending when a new one replaces it.
            cancelFilePicker();
            fileCallbacks = filePathCallback;
            // Accept types come from FileChooserParams; showMediaChooser uses the first non-empty
            // one to choose between video and image handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                showMediaChooser(acceptTypes);
            } else {
                showMediaChooser(null);
            }
            // Returning true tells WebView the app owns this request and will eventually call
            // filePathCallback.
            return true;
        }

    }

    /**
     * 分享信息的content
     */
    private void applyShareContent(String content) {
        // Content from page JavaScript arrives Base64-encoded and replaces only the description of
        // the already parsed shareInfo. It is ignored when no share info exists yet. Calls come on
        // the WebView's JavaScript bridge thread, not the main thread.
        if (content == null || shareInfo == null) {
            return;
        }
        content = CryptoUtils.base64DecodeString(content);
        shareInfo.setContent(content);
    }

    public class JsBridgeInterface {

        public FragmentActivity host;

        public JsBridgeInterface(FragmentActivity host) {
            this.host = host;
        }

        /**
         * 分享content
         */
        @JavascriptInterface
        public void appGetImg(String content) {
            applyShareContent(content);
        }

    }

    /**
     * Routes navigations by URL prefix and hides or shows title-bar buttons around page loads. It
     * also reports 5xx responses from the H5 host to HostManager and defers certificate errors to
     * a dialog.
     */
    public class BridgeWebViewClient extends JsBridgeWebViewClient {

        public BridgeWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrl(String url) {
            // Returning true cancels the navigation, so empty URLs are simply swallowed.
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            // Custom-scheme links go to DeepLinkRouter, except the menu link, which is excluded
            // here so the menu branch below can handle it.
            if (!url.startsWith("didataxi://menu") && (url.startsWith("didataxi"))) {
                DeepLinkRouter.getInstance().route(url, WebViewActivity.this, "");
                return true;
            }

            // Anything after '#' is cut off before dialing; for example "tel:123#x" becomes
            // "tel:123". The navigation is consumed even when no dialer resolves.
            if (url.startsWith("tel")) {
                int endIndex;
                if (!url.contains("#")) {
                    endIndex = url.length();
                } else {
                    endIndex = url.indexOf("#");
                }
                url = url.substring(0, endIndex);
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                return true;
            }

            // With hide=0, the sharekey payload is parsed, the page is asked for its share
            // content, a missing link falls back to the current page URL, and the share button
            // appears. Other hide values only consume the link, leaving the button hidden by
            // onPageStarted.
            if (url.startsWith("didataxi://menu")) {
                Uri uri = Uri.parse(url);
                String hide = uri.getQueryParameter("hide");
                if (EMPTY_HIDE_FLAG.equals(hide)) {
                    //显示分享按钮
                    String shareKey = uri.getQueryParameter(SHARE_KEY_PARAM);
                    shareInfo = parseShareInfo(shareKey);
                    webView.loadUrl("javascript:" + JS_APP_GET_IMG);
                    if (shareInfo != null && TextUtils.isEmpty(shareInfo.getLink())) {
                        shareInfo.setLink(webView.getUrl());
                    }
                    binding.titleBar.shareText.setVisibility(View.VISIBLE);
                }

                return true;
            } else if (url.startsWith(getBaseUrl())) {
                url = url.substring(getBaseUrl().length());
                shareInfo = parseShareInfo(url);
                webView.loadUrl("javascript:" + JS_APP_GET_IMG);
                showShareSheet();
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Any other scheme is offered to external apps and always consumed, so the WebView
            // never tries to load it itself.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The close button appears only when there is web history, because the back button
            // then steps within the page rather than leaving.
            if (WebViewActivity.this.webView.canGoBack()) {
                binding.titleBar.closeButton.setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.closeButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // The share button is hidden at the start of every page load; only the menu link with
            // hide=0 shows it again.
            binding.titleBar.shareText.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            final int HTTP_SERVER_ERROR_START_CODE = 500;
            final int HTTP_SERVER_ERROR_END_CODE = 599;

            // A 5xx failure whose URL contains the configured H5 host is reported to HostManager
            // as a failed host; failures on other hosts are ignored.
            if (errorCode >= HTTP_SERVER_ERROR_START_CODE && errorCode <= HTTP_SERVER_ERROR_END_CODE) {
                String h5Host = HostManager.getInstance().getHostUrl(HostType.H5);
                if (failingUrl.contains(h5Host)) {
                    HostManager.getInstance().markHostFailed(HostType.H5);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(webView, request, response);
            int code = response.getStatusCode();
            // Only main-frame responses count, so a 5xx on an image or script does not mark the H5
            // host failed.
            if (request.isForMainFrame() && code >= 500 && code <= 599) {
                String h5Host = HostManager.getInstance().getHostUrl(HostType.H5);
                if (request.getUrl().toString().contains(h5Host)) {
                    HostManager.getInstance().markHostFailed(HostType.H5);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // The parent handler is not called; the load waits until the user picks a button in
            // showSslWarning.
            showSslWarning(handler);
        }

    }

    /**
     * 上传文件选择器
     */
    public final void showUploadChooser() {

        // Capture writes under MEDIA_DIR, so the dialog is not offered when external storage is
        // not mounted.
        if (!PhoneUtils.isExternalStorageMounted()) {
            return;
        }


        // Item order fixes the indexes in onClick: 0 opens the camera and 1 opens the gallery.
        final String[] uploadItems = new String[]{"camera", "photo"};


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(uploadItems,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                launchCamera();
                                break;
                            case 1:
                                openImagePicker();
                                break;
                            default:
                                break;
                        }
                    }
                });
        builder.show();
    }

    /**
     * 调用照相机
     */
    private void launchCamera() {
        Intent imageCaptureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        // A millisecond timestamp gives each capture its own name. An existing file at that path
        // is deleted, and a missing parent directory is created before the camera writes.
        photoPath = MEDIA_DIR + "/temp/" + System.currentTimeMillis() + ".jpg";

        File photoFile = new File(photoPath);
        if (!photoFile.exists()) {
            File dir = photoFile.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            photoFile.delete();
        }

        photoUri = Uri.fromFile(photoFile);

        // The camera writes to photoUri; the REQUEST_CAMERA branch later returns that same Uri to
        // the page.
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            intent) {
        // Every result is passed to the share SDK first, whatever the request code, so share flows
        // started from the sheet can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // 添加到相册
                if (resultCode == RESULT_OK) {
                    registerCapturedPhoto();
                }
                try {
                    // A non-OK result answers null so the page sees no file; fileCallback is
                    // cleared either way so a new upload can start.
                    fileCallback.onReceiveValue(resultCode == RESULT_OK ? photoUri : null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileCallback = null;
                break;
            case REQUEST_PICK_IMAGE:

                // Returns the picked image's data Uri, or null when the picker returned no intent.
                fileCallback.onReceiveValue(intent != null ? intent.getData() : null);

                fileCallback = null;
                break;

            case REQUEST_FILE_CHOOSER:

                // With no array-style request pending, the result is passed to the base class and
                // nothing else happens.
                if (fileCallbacks == null) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                }
                Uri[] results = null;
                if (resultCode == RESULT_OK) {

                    // A data Uri in the result means the user picked a file. With no data, the
                    // capture path is used, e.g. "file:" + MEDIA_DIR + "/temp/<millis>.jpg",
                    // because capture apps given EXTRA_OUTPUT return no data.
                    if (intent != null && intent.getData() != null) {
                        // 单个文件
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    } else {
                        if (capturePath != null) {
                            results = new Uri[]{Uri.parse(capturePath)};
                        }
                    }
                }
                // results stays null on cancel or when nothing was found, which the page treats as
                // no selection.
                fileCallbacks.onReceiveValue(results);
                fileCallbacks = null;
                break;

            case REQUEST_VIDEO_PLAYER:
                // The player returns total length, current position and a finish flag; missing
                // extras default to 0 and false before going to the page.
                if (intent != null) {
                    int total = intent.getIntExtra("total", 0);
                    int cur = intent.getIntExtra("cur", 0);
                    boolean finish = intent.getBooleanExtra("finish", false);
                    updateUploadProgress(total, cur, finish);
                }
                break;
            // Face-detection result code: the page receives result 1 for RESULT_OK and 0 for
            // anything else.
            case 100:
                if (webPresenter != null) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    int code = resultCode == RESULT_OK ? 1 : 0;
                    params.put("result", code);
                    webPresenter.notifyFaceDetectCallBack(params);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsChecked(int requestCode, String[] permissions, boolean isAllGranted) {
        super.onPermissionsChecked(requestCode, permissions, isAllGranted);
        // When this check is granted, capture resumes with the acceptType saved by
        // showMediaChooser; when denied, the pending upload is answered with null.
        if (RequestCode.REQUEST_CODE_BASE == requestCode) {
            if (isAllGranted) {
                launchCaptureIntent(acceptType);
            } else {
                cancelFilePicker();
            }
        } else if (RequestCode.REQUEST_CODE_PHONE == requestCode) {
            if (isAllGranted) {
                // A granted phone-permission check triggers VoiceServiceHelper.requestCrmSdkInfo;
                // a denial does nothing here.
                VoiceServiceHelper.getInstance().requestCrmSdkInfo();
            }
        }
    }

    /**
     * Fed from REQUEST_VIDEO_PLAYER results. It passes the player's total, position and finish
     * flag to the page through webPresenter, if one exists.
     */
    public void updateUploadProgress(int total, int position, boolean finish) {
        if (webPresenter != null) {
            webPresenter.notifyVideoPlayCallBack(total, position, finish);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                // Web back pops the last recorded title but always keeps at least one entry. With
                // no web history, the activity closes with its exit animation.
                if (webView.canGoBack()) {
                    if (history != null && history.size() > 0) {
                        if (history.size() > 1) {
                            history.remove(history.size() - 1);
                        }
                    }
                    webView.goBack();
                } else {
                    finishWithAnimation();
                }
                break;
            case R.id.iv_close:
                // Close ends the activity at once, ignoring web history.
                finish();
                break;
            case R.id.tv_share:
                //展示分享界面
                showShareSheet();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are bound first, readArguments fills url, the JS registry is set
        // up, the URL is extended, configureWebView builds the user agent from the final url, and
        // only then is the page loaded.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.android_status), !isDarkMode(), 0);
        progressBar = binding.progressBar;
        webView = binding.webView;
        readArguments();


        webPresenter = new JsApiRegistry(this, webView);
        webPresenter.registerHandlers();
        HashMap<String, String> headers = null;
        //为站内链接添加cid
        try {
            // A malformed or null url throws here; the catch below logs it and the url is loaded
            // unchanged, without parameters or headers.
            URL parsedUrl = new URL(url);
            DebugLog.logVerbose("before url=" + url);
            if (UrlDomainUtils.isFirstPartyUrl(parsedUrl)) {
                // Signing applies only to first-party URLs when the session has a cid. key_sign is
                // the MD5 of the cid followed by a constant key, and the access token, when
                // non-empty, is sent as a "ticket" header on this first load only.
                if (UserSession.getInstance().hasCid()) {
                    final String cryptKey = "YOUR_KEY_SIGN_SECRET";
                    String cid = UserSession.getInstance().getCid();
                    String keySign = CryptoUtils.md5HexOf(cid + cryptKey);
                    // key_sign字段，为MD5(CID + key)
                    if (!TextUtils.isEmpty(UserSession.getInstance().getAccessToken())) {
                        headers = new HashMap<>();
                        headers.put("ticket", UserSession.getInstance().getAccessToken());
                    }
                    // The device id is sent as the lowercase hex MD5 of the lowercased id, or as
                    // an empty value when no id is available.
                    String encryptDeviceId = DeviceInfo.getDeviceId();
                    if (null != encryptDeviceId) {
                        encryptDeviceId = CryptoUtils.md5HexOf(encryptDeviceId.toLowerCase()).toLowerCase();
                    } else {
                        encryptDeviceId = "";
                    }
                    String query = parsedUrl.getQuery();
                    if (query != null && query.length() > 0) {
                        url = String.format("%s&cid=%s&key_sign=%s&_iidid=%s",
                                url, UserSession.getInstance().getCid(), keySign, encryptDeviceId, UserSession.getInstance().getAccessToken());
                    } else {
                        if (url.lastIndexOf("?") == -1) {
                            url = url + "?";
                        }
                        url = String.format("%scid=%s&key_sign=%s&_iidid=%s",
                                url, UserSession.getInstance().getCid(), keySign, encryptDeviceId);
                    }
                }
                // The lane parameter is added to every first-party URL, even when no cid was
                // attached.
                url = appendLaneParam(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        configureWebView();

        // Headers exist only when an access token was found; otherwise the plain loadUrl is used.
        if (headers == null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
        binding.titleBar.backButton.setOnClickListener(this);
        binding.titleBar.closeButton.setOnClickListener(this);
        binding.titleBar.shareText.setOnClickListener(this);

        // History is still empty here, so the close button starts hidden; onPageFinished updates
        // it after each load.
        if (webView.canGoBack()) {
            binding.titleBar.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.closeButton.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is stopped, emptied and destroyed after the base teardown, so no page work
        // continues once the activity is gone.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView.setVisibility(View.GONE);

        UMShareAPI.get(this).release();
        // Pairs with onResume: an activity launched with isPopOrder false clears the pending order
        // mark when it is destroyed.
        if (!isPopOrder) {
            clearPendingOrder();
        }

        // Dismissal allows state loss because the activity is already going away; a detached or
        // unadded fragment is left alone.
        if (shareFragment != null && shareFragment.isAdded() && !shareFragment.isDetached()) {
            shareFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes a visible share sheet first, before any web history is touched.
        if (keyCode == KeyEvent.KEYCODE_BACK && shareFragment != null && shareFragment.isVisible()) {
            shareFragment.dismissAllowingStateLoss();
            return true;
        }

        // Hardware back with web history follows the same path as the title-bar back button,
        // popping the title list.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (history != null && history.size() > 0) {
                if (history.size() > 1) {
                    history.remove(history.size() - 1);
                }
            }
            webView.goBack();
            return true;
        }
        // With no web history, only the first, non-repeated back press finishes with the slide-out
        // animation; the base class still receives the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a page launched with isPopOrder false is in front, the dispatcher is told to treat
        // an order as pending.
        if (!isPopOrder) {
            DispatchManager.getInstance().markOrderPending();
        }
    }

    /**
     * Adds the selected test lane as a UTF-8 URL-encoded lane parameter; for example lane "test a"
     * gives "?lane=test+a" or "&lane=test+a". Empty values and the "不设置泳道" option add nothing. new
     * URL can throw for a malformed url, and onCreate catches it.
     */
    private String appendLaneParam(@NonNull String url) throws Exception {
        String lane = LaneSelectManager.getInstance().getLane();
        if (!TextUtils.isEmpty(lane) && !TextUtils.equals("不设置泳道", lane)) {
            String tlane = URLEncoder.encode(lane, "utf-8");
            if (TextUtils.isEmpty(new URL(url).getQuery())) {
                url = url + "?lane=" + tlane;
            } else {
                url = url + "&lane=" + tlane;
            }
        }
        return url;
    }

    /**
     * Registers the file path with MediaStore as a JPEG image so gallery apps can list it.
     */
    private void addToMediaStore(File outputFile) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * mediaType 1 creates an .mp4 and sets videoPath; any other value creates a .jpg and sets
     * photoPath. The empty file is created ahead of capture, and an existing one is deleted and
     * recreated. Returns null if the old file could not be removed; creation errors propagate as
     * IOException.
     */
    private File createMediaFile(int mediaType) throws IOException {
        String mediaPath;
        if (mediaType == 1) {
            videoPath = MEDIA_DIR + "/temp/" + System.currentTimeMillis() + ".mp4";
            mediaPath = videoPath;
        } else {
            photoPath = MEDIA_DIR + "/temp/" + System.currentTimeMillis() + ".jpg";
            mediaPath = photoPath;
        }
        File file = new File(mediaPath);
        if (!file.exists()) {
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file.createNewFile();
        } else {
            file.delete();
            File file2 = new File(mediaPath);
            if (!file2.exists()) {
                file2.createNewFile();
                return file2;
            } else {
                return null;
            }
        }

        return file;
    }

    private void showMediaChooser(@Nullable String[] acceptTypes) {
        String type = firstNonEmpty(acceptTypes);
        acceptType = type;
        boolean isVideo = !TextUtils.isEmpty(type) && acceptType.equals("video/*");
        // Dialog positions: 1 captures (only when the permission check reports nothing needed,
        // otherwise the upload is cancelled), 2 browses files, 0 cancels.
        new MediaChooseDialog(this).setMediaKind(isVideo ? 1 : 0)
                .setListener(position -> {
                    switch (position) {
                        case 1:
                            boolean needsPermission = checkPermission(PermissionUtils.PermissionFlags.STORAGE_CAMERA, "App\u5185\u7684\u300c\u8d44\u6599\u8ba4\u8bc1\u300d\u3001\u300c\u5ba2\u670d\u4e2d\u5fc3\u300d\u3001\u300c\u610f\u89c1\u53cd\u9988\u300d\u3001\u300c\u4eba\u8138\u8bc6\u522b\u300d\u76f8\u5e94\u670d\u52a1\u529f\u80fd\uff0c\u4f7f\u7528\u76f8\u673a\u62cd\u7167\u4e0a\u4f20\u3001\u626b\u63cf\u8bc6\u522b\u7b49\u529f\u80fd\u4ee5\u53ca\u62cd\u6444\u540e\u7684\u5b58\u50a8\u3002");
                            if (!needsPermission) {
                                launchCaptureIntent(type);
                            } else {
                                cancelFilePicker();
                            }
                            break;
                        case 2:
                            launchFileChooser(type);
                            break;
                        case 0:
                            cancelFilePicker();
                            break;
                    }
                })
                .show();
    }

    /**
     * Returns "" for a null array, an empty array or one holding only empty strings.
     */
    private String firstNonEmpty(@Nullable String[] acceptTypes) {
        try {
            if (acceptTypes != null && acceptTypes.length > 0) {
                for (int i = 0; i < acceptTypes.length; i++) {
                    if (!TextUtils.isEmpty(acceptTypes[i])) {
                        return acceptTypes[i];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens any openable content of the matching MIME type inside a system chooser. If no chooser
     * resolves, the pending upload is answered with null at once.
     */
    private void launchFileChooser(String type) {
        Intent openIntent = new Intent(Intent.ACTION_GET_CONTENT);
        if (!TextUtils.isEmpty(type) && type.equals(videoMimeType)) {
            openIntent.setType(videoMimeType);
        } else {
            openIntent.setType(imageMimeType);
        }
        openIntent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        boolean launched = false;
        if (chooser.resolveActivity(getPackageManager()) != null) {
            chooser.putExtra(Intent.EXTRA_INTENT, openIntent);
            startActivityForResult(chooser, REQUEST_FILE_CHOOSER);
            launched = true;
        }
        if (!launched) {
            cancelFilePicker();
        }
    }

    /**
     * Launches video or photo capture into a fresh file from createMediaFile; the result returns
     * under REQUEST_FILE_CHOOSER. When no capture app exists or the file cannot be created, the
     * upload is cancelled.
     */
    private void launchCaptureIntent(String type) {
        Intent captureIntent = new Intent();
        boolean isVideo = !TextUtils.isEmpty(type) && type.equals(videoMimeType);
        if (isVideo) {
            captureIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        boolean launched = false;
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            File capturedFile = null;
            try {
                capturedFile = createMediaFile(isVideo ? 1 : 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (capturedFile != null) {
                // The "file:" form is what onActivityResult parses back into a Uri when the
                // capture app returns no data.
                capturePath = "file:" + capturedFile.getAbsolutePath();
                captureIntent.putExtra("PhotoPath", capturePath);
                Uri tempUri = !AndroidVersionUtils.isAtLeastNougat() ? Uri.fromFile(capturedFile) : FileProvider.getUriForFile(this, "com.belralor.taxidriver.provier", capturedFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                startActivityForResult(captureIntent, REQUEST_FILE_CHOOSER);
                launched = true;
            }
        }
        if (!launched) {
            cancelFilePicker();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private Uri getPathFromUri(Intent intent) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(getApplicationContext(), intent.getData(), proj, null, null, null);

        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            if (path == null) {
                return null;
            }
            File file = ensureFile(path);
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns a File for the path and creates it empty if missing; a creation failure is only
     * logged, so the returned file may not exist.
     */
    public static File ensureFile(String pathString) {
        File file = new File(pathString);
        if (!file.exists()) {
            try
            {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * The load stays paused until a button answers the handler: cancel aborts the request and the
     * other button continues it.
     */
    private void showSslWarning(final SslErrorHandler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.you_connection_not_safe);
        builder.setNegativeButton(R.string.photo_menu_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        handler.cancel();
                    }
                });
        builder.setPositiveButton(R.string.connect_go_ahead,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        handler.proceed();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void playVideo(String url, int cur) {
        // Playback results return to onActivityResult under REQUEST_VIDEO_PLAYER and are forwarded
        // to the page.
        VideoPlayerActivity.startForResult(WebViewActivity.this, url, cur, REQUEST_VIDEO_PLAYER);
    }

    /**
     * 将Base64编码的分享信息解析成分享对象
     */
    private ShareInfoBean parseShareInfo(String url) {
        // Returns null for an empty input, invalid Base64, an empty decoded string or invalid
        // JSON. Otherwise it reads keys t, d and u as title, description and link, filling in
        // default text and AppConfig.WEB_HOST for any that are missing or empty.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String json;
        try {
            json = new String(Base64.decode(url, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String title = jsonObject.optString("t");
            String desc = jsonObject.optString("d");
            String targetUrl = jsonObject.optString("u");

            ShareInfoBean shareBean = new ShareInfoBean();
            shareBean.setTitle(TextUtils.isEmpty(title) ? "默认标题" : title);
            shareBean.setContent(TextUtils.isEmpty(desc) ? "默认描述" : desc);
            shareBean.setLink(TextUtils.isEmpty(targetUrl) ? AppConfig.WEB_HOST : targetUrl);
            return shareBean;
        } catch (JSONException ignored) {
        }
        return null;
    }


    /**
     * 打开web界面
     */
    public static void openPage(final BaseActivity from, String urlToOpen, String title, boolean isOrderPendingEnabled) {
        // Writes the extras that readArguments reads; changeTitle is true exactly when no title is
        // given, so page titles take over.
        Intent intent = new Intent();
        intent.setClass(from, WebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("url", urlToOpen);
        b.putString("title", title);
        b.putBoolean("isPopOrder", isOrderPendingEnabled);
        b.putBoolean("changeTitle", TextUtils.isEmpty(title));
        intent.putExtras(b);
        from.startActivityWithAnim(intent);
    }

    /**
     * 打开web界面
     */
    public static void openPageDefault(final BaseActivity from, String urlToOpen, String title) {
        openPage(from, urlToOpen, title, true);
    }

    /**
     * Same extras as openPage, but starts from any Context; IntentFlags.addNewTaskFlag is applied
     * so launches from non-activity contexts can work.
     */
    public static void openPageFromContext(Context context, String urlToOpen, String title, boolean isOrderPendingEnabled) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("url", urlToOpen);
        b.putString("title", title);
        b.putBoolean("changeTitle", TextUtils.isEmpty(title));
        b.putBoolean("isPopOrder", isOrderPendingEnabled);
        intent.putExtras(b);
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String urlToOpen, String title) {
        // Launches with isPopOrder true, so no pending-order marking happens.
        openPageFromContext(context, urlToOpen, title, true);
    }
}
