/*
 * Finds which apps named in the dynamic config list are installed on the device and posts that
 * list to the server, at most once per configured number of days. checkAndUpload is the entry
 * point. It needs a Context already supplied through getInstance and a loaded config with the
 * feature flag set, and it compares the stored last-upload time with the interval. upload records
 * the time first, then hands the JSON building, gzip, encryption and POST to a background
 * executor.
 */
package app.driver.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralor.library.entity.CommonConfigEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.ad.util.CollectionUtils;
import app.common2.ExecutorHelper;
import app.common2.UserSession;
import app.config.dynamic.DynamicConfig;
import app.net.http.ApiRequest;
import app.prefs.PrefStore;
import app.util3.CryptoUtils;
import app.util3.PackageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * 用户偏好检查及上报：上报动态配置列表中、本机已安装的应用信息
 *
 */
public final class UserPrefUploader {
  /**
   * 一天的毫秒数
   */
  public static final long ONE_DAY_IN_MILLS = 24 * 60 * 60 * 1000L;
  public static WeakReference<Context> contextRef;

  public static final class InstanceHolder {
    public static final UserPrefUploader INSTANCE = new UserPrefUploader();
  }

  public static UserPrefUploader getInstance(@Nullable Context context) {
    // A context is stored only when none is held, so later calls with another context are ignored
    // until the weak reference is cleared.
    if (getContext() == null) {
      contextRef = new WeakReference<>(context);
    }
    return InstanceHolder.INSTANCE;
  }

  @Nullable
  public static Context getContext() {
    return contextRef == null ? null : contextRef.get();
  }

  /**
   * 对用户行为进行检查，并上报。
   */
  public void checkAndUpload() {
    Context context = getContext();
    CommonConfigEntity entity = DynamicConfig.getInstance().getConfig();
    if (context != null && entity != null && entity.taxi_pref_enable != 0) {
      long lastUploadTime = getLastUploadTime();
      // A stored time of 0 means no upload has been recorded, so the interval check is skipped.
      if (lastUploadTime == 0) { // 第一次上报
        upload(context);
        return;
      }
      long currentTime = System.currentTimeMillis();
      int interval = entity.taxi_pref_interval_days;
      if (interval < 1) {
        return;
      }

      Calendar lastCalendar = Calendar.getInstance();
      Calendar currentCalendar = Calendar.getInstance();

      lastCalendar.setTime(new Date(lastUploadTime));
      currentCalendar.setTime(new Date(currentTime));

      // The Calendar round trip returns the same instants, so days is the millisecond gap divided
      // by one day, rounded down. With an interval of 7, a gap of 7.9 days gives 7 and no upload;
      // a gap of 8 days gives 8 and an upload.
      long days = (currentCalendar.getTime().getTime() - lastCalendar.getTime().getTime()) / ONE_DAY_IN_MILLS;
      if (days > interval) { // 达到一定间隔上报
        upload(context);
      }
    }
  }

  private void upload(@NonNull Context context) {
    // The time is saved before the list check and before the background work, so an empty list or
    // a failed request still waits a full interval before the next try.
    setLastUploadTime(System.currentTimeMillis());

    final List<String> pkgList = DynamicConfig.getInstance().getDynamicConfig().getAppNameList();
    if (CollectionUtils.isEmpty(pkgList)) {
      return;
    }

    ExecutorHelper.execute(() -> {
      try {
        JsonArray infoArray = buildAppInfoArray(context, pkgList);
        String prefStr = gzipToString(infoArray.toString());
        String key = "YOUR_KEY";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_cid", UserSession.getInstance().getCid()); // 用户cid
        params.put("pref", CryptoUtils.desEncrypt(prefStr, key));
        params.put("act_id", "taxi");
        ApiRequest.create("user/support/pref/v2")
            .addParams(params)
            .post(null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  @NonNull
  private JsonArray buildAppInfoArray(@NonNull Context context, @NonNull final List<String> pkgList)
      throws Exception {
    JsonArray jsonArray = new JsonArray();
    for (String pkg : pkgList) {
      // Blank names and packages that are not installed are skipped, so the array holds only
      // installed apps from the list.
      if (TextUtils.isEmpty(pkg)) {
        continue;
      }
      PackageInfo packageInfo = PackageUtils.getPackageInfoIfInstalled(context, pkg);
      if (packageInfo == null) {
        continue;
      }
      final JsonObject jsonObject = new JsonObject();
      String name = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
      jsonObject.addProperty("name", name);
      jsonObject.addProperty("pkgName", packageInfo.packageName);
      jsonObject.addProperty("version", packageInfo.versionName);
      jsonArray.add(jsonObject);
    }
    return jsonArray;
  }

  @Nullable
  private String gzipToString(String input) {
    if (TextUtils.isEmpty(input)) {
      return null;
    }

    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      GZIPOutputStream gzip = new GZIPOutputStream(out);
      gzip.write(input.getBytes());
      gzip.close();
      out.flush();
      // ISO-8859-1 maps each byte to one char, so the compressed bytes carry through to the String
      // one for one.
      return out.toString("ISO-8859-1");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private long getLastUploadTime() {
    return PrefStore.getInstance().getLong3("sp_pre_upload_userpref_time", 0);
  }

  private void setLastUploadTime(long time) {
    PrefStore.getInstance().putLong3("sp_pre_upload_userpref_time", time);
  }
}
