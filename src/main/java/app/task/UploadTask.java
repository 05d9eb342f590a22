package app.task;

import android.content.Context;

import app.tracker.location.ResultCallback;
import app.util.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracker.event2.EventInfo;

public class UploadTask extends BaseTask {

    public Context context;
    public String url;
    public String body;
    public Map<String, String> headers;

    public UploadTask(Context context, String url, Map<String, String> headers, String body) {
        this.context = context;
        this.url = url;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void execute() {
        HttpRequest.post(this.url, this.headers, this.body, new ResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onSuccessData(String url) {
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    jsonObject.optInt("code");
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
    }

    private String buildRecordsJson(List<EventInfo> records) {
        JSONArray array = new JSONArray();
        for (EventInfo eventInfo : records) {
            if (eventInfo == null) {
                continue;
            }
            array.put(eventInfo.toJson());
        }
        return array.toString();
    }

    private Map<String, String> buildHeaders(String body) {
        Map<String, String> headers = new HashMap<>();
        return headers;
    }
}
