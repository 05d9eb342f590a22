package app.task;

import android.content.Context;
import android.text.TextUtils;

import com.evterix.tracker.core.TrackerManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracker.LogStore;
import app.tracker.db.TrackerDatabase;
import app.tracker.event.EventBuffer;
import app.tracker.event2.EventInfo;
import app.tracker.location.ResultCallback;
import app.udid.DidaUuid;
import app.util.AppUtil;
import app.util.DeviceInfo;
import app.util.HttpRequest;

public class UploadRecordsTask extends BaseTask {

    public int batchCount ;

    public Context context;
    public String url;
    public String appVersion;

    public final int maxRetries = 10;

    public boolean uploadSucceeded;

    public List<EventInfo> pendingRecords;

    public Gson gson = new Gson();
    public UploadRecordsTask(Context context, String appVersion, String url) {
        this.context = context;
        this.appVersion = appVersion;
        this.url = url;
    }

    private Map<String, String> buildBaseInfo(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("base-info", this.buildDeviceInfo(url));
        return headers;
    }

    @Override
    public void execute() {
        EventBuffer.flushIfPending(this.context);
        pendingRecords = TrackerDatabase.getInstance(this.context).loadEvents();
        while (pendingRecords != null && pendingRecords.size() > 0 && batchCount < maxRetries) {
            batchCount++;
            uploadSucceeded = false;
            HttpRequest.post(url, buildBaseInfo(url), this.recordsToJson(pendingRecords), new ResultCallback() {
                @Override
                public void onSuccess() {
                    TrackerManager.getInstance().rotateUrl();
                }

                @Override
                public void onSuccessData(String url) {
                    try {
                        JSONObject jsonObject = new JSONObject(url);
                        int code = jsonObject.optInt("code");
                        if (code == 0) {
                            uploadSucceeded = true;
                            TrackerDatabase.getInstance(context).deleteByIdRange(
                                    pendingRecords.get(0).getRowId(),
                                    pendingRecords.get(pendingRecords.size() - 1).getRowId()
                            );
                            TrackerDatabase.getInstance(context).countEvents(pendingRecords);
                            for (EventInfo r : pendingRecords) {
                                if (!"ckd_sla_request_normal".equals(r.getEventId())) {
                                    LogStore.logTrackerUploaded(gson.toJson(r));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFail() {

                }
            });
            if (!uploadSucceeded) {
                break;
            }
            pendingRecords = TrackerDatabase.getInstance(this.context).loadEvents();
        }

    }

    private String recordsToJson(List<EventInfo> records) {
        JSONArray array = new JSONArray();
        for (EventInfo eventInfo : records) {
            if (eventInfo == null)
                continue;;
            array.put(eventInfo.toJson());
        }
        return array.toString();
    }


    private String buildDeviceInfo(String url) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("udid", DidaUuid.getInstance().getUdid());
            payload.put("last_udid", DidaUuid.getInstance().getSavedUuid());

            payload.put("pkg", context.getPackageName());
            payload.put("ua", AppUtil.buildUserAgent(context, url, appVersion));
            payload.put("sys", "android");
            payload.put("model", DeviceInfo.getModel());
            payload.put("os", DeviceInfo.getOsVersion());

            payload.put("imei", DeviceInfo.getImei(context));
            payload.put("imsi", DeviceInfo.getImsi(context));
            payload.put("mac", DeviceInfo.getBlankMac(context));
            payload.put("aid", DeviceInfo.getAndroidId(context));

            payload.put("deviceId", TrackerManager.getInstance().getConfig().getDeviceId());

            JSONObject envInfo = TrackerManager.getInstance().getConfig().getEnvInfo();
            String envInfoStr = null;
            if (envInfo != null) {
                envInfoStr = envInfo.toString();
            }
            payload.put("env_info", envInfoStr);
            if(!TextUtils.isEmpty(AppUtil.primaryTag)){
                payload.put("tf", AppUtil.primaryTag);
            }
            if(!TextUtils.isEmpty(AppUtil.secondaryTag)){
                payload.put("sf", AppUtil.secondaryTag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload.toString();
    }

}
