/*
 * Checks tracking-event parameters against rules downloaded from a server before each event is
 * dispatched, and does so only while AppConfig.isNotOnline() is true. startFetch sets the pending
 * flag and schedules fetchRules, whose HTTP response is parsed on a new thread into rulesByEvent.
 * flushPending then clears the flag and replays, on the main thread, the events that checkEvent
 * queued while the fetch was running. checkEvent looks up the event's rules and validates the
 * parameters. On failure it shows a dialog and sends an error-detail event, then passes the
 * parameters, marked with event_auto_checked, to the caller's EventCallback. The pending flag is
 * guarded by the singleton's monitor, and queued events are added and drained inside main-thread
 * posts.
 */
package app.track.check;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.dev.track.check.TrackErrorDialog;

import app.ad.util.TrackEventUtils;
import app.booster.NamedThread;
import app.config3.AppConfig;
import check.report.TrackErrorReport;
import check.rule.EnumRule;
import check.rule.JsonRule;
import check.rule.RangeRule;
import check.rule.RegularRule;
import check.rule.contract.RuleCheck;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @类描述：埋点事件参数校验
 */
public class EventCheckEngine {

    /**
     * checkEvent dispatches events with this name without validating or queueing them, so sending
     * an error report never triggers another check.
     */
    public static final String ERROR_DETAIL_EVENT = "qsjd_eid_error_detail";

    /**
     * The engine starts with no rules and not pending; parseRules fills rulesByEvent later.
     */
    public EventCheckEngine() {
        this.rulesByEvent = new HashMap<>();
        this.pending = false;
    }

    private void parseRulesInBackground(String json) {
        // The body has already been read on the OkHttp callback thread, and parsing and
        // flushPending continue on this separate thread.
        NamedThread.setThreadName(new NamedThread(() -> parseRules(json), "\u200bcom.belralor.taxidriver.dev.track.check.EventCheckEngine"),
                "\u200bcom.belralor.taxidriver.dev.track.check.EventCheckEngine").start();
    }

    private void showErrorDialog(TrackErrorReport errorMessage) {
        Activity topActivity = LiteApplication.getTopActivity();
        // The dialog needs a FragmentManager, so when the top activity is null or not a
        // FragmentActivity, the report is shown nowhere.
        if (!(topActivity instanceof FragmentActivity))
            return;
        TrackErrorDialog errorDialog = TrackErrorDialog.newInstance(errorMessage.toString());
        // The tag includes the event name, so dialogs for different events get distinct tags.
        errorDialog.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "ShowTrackErrorDialog-" + errorMessage.event);
    }

    /**
     * The expected shape is {"data":[{"e":event,"p":[{"k":key,"r":{"t":type,"v":value}}]}]};
     * entries missing "p" or "r", or with an unusable rule, are skipped one by one.
     */
    private void parseRules(String json) {
        JSONArray dataArr = null;
        try {
            JSONObject dataObj = new JSONObject(json);
            dataArr = dataObj.optJSONArray("data");

        } catch (Exception e) {
        }

        // Unparseable JSON or a missing "data" array still calls flushPending, so queued events
        // are not held forever.
        if (dataArr == null) {
            flushPending();
            return;
        }
        for (int i = 0; i < dataArr.length(); i++) {
            JSONObject ruleObj = dataArr.optJSONObject(i);
            if (ruleObj == null)
                continue;
            String eventName = ruleObj.optString("e");
            if (eventName == null)
                continue;
            JSONArray paramRules = ruleObj.optJSONArray("p");
            if (paramRules == null)
                continue;

            // The map is created only when a parameter rule parses, so an event with no usable
            // rules gets no entry and is later dispatched unchecked.
            Map<String, ParamRule> rules = null;
            for (int j = 0; j < paramRules.length(); j++) {
                JSONObject prObj = paramRules.optJSONObject(j);
                if (prObj == null) {
                    continue;
                }
                String key = prObj.optString("k");
                JSONObject checkObj = prObj.optJSONObject("r");
                if (checkObj == null) {
                    continue;
                }

                RuleCheck<?> ruleCheck = parseRule(checkObj);
                if (ruleCheck == null) {
                    continue;
                }
                ParamRule paramRule = new ParamRule(key, ruleCheck);
                if (rules == null) {
                    rules = new HashMap<>();
                }
                // A repeated key within one event overwrites the earlier rule.
                rules.put(key, paramRule);
            }

            if (rules != null) {
                // A later entry for the same event name replaces the earlier one.
                rulesByEvent.put(eventName, new EventRules(eventName, rules));
            }
        }

        flushPending();
    }

    // t：规则类型（e 枚举、ra 区间、re 正则、js JSON），v：规则内容
    private RuleCheck<?> parseRule(JSONObject json) {
        String type = json.optString("t");
        Object value = json.opt("v");
        RuleCheck<?> check = null;
        // An unrecognised "t" leaves check null, and parseRules then drops that parameter.
        switch (type) {
            case "e":
                if (value instanceof JSONArray) {
                    List<String> enums = new ArrayList<>();
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        enums.add(((JSONArray) value).optString(i));
                    }
                    check = new EnumRule(enums);
                }
                break;
            case "ra":
                if (value instanceof JSONArray) {
                    int ranges = ((JSONArray) value).length();
                    List<BigDecimal[]> rangeArr = new ArrayList<>();
                    try {
                        // Elements are read as min/max pairs, and an odd trailing element is
                        // ignored. For example, [0,10,20,30,40] gives [0,10] and [20,30].
                        for (int i = 0; i < ranges / 2; i++) {
                            BigDecimal[] range = new BigDecimal[2];
                            int minIdx = i * 2;
                            int maxIdx = minIdx + 1;
                            // A non-numeric element throws and is caught below, which keeps the
                            // pairs already built. For example, [1,5,"x",9] yields only [1,5].
                            range[0] = new BigDecimal(String.valueOf(((JSONArray) value).opt(minIdx)));
                            range[1] = new BigDecimal(String.valueOf(((JSONArray) value).opt(maxIdx)));
                            rangeArr.add(range);
                        }
                    } catch (Exception e) {
                    }
                    if (rangeArr.size() > 0) {
                        check = new RangeRule(rangeArr);
                    }
                }
                break;
            case "re":
                check = new RegularRule(String.valueOf(value));
                break;
            case "js":
                // The JSON rule takes no value from "v".
                check = new JsonRule();
                break;
        }
        return check;
    }

    public void startFetch() {
        if (!AppConfig.isNotOnline())
            return;
        // This locks the same monitor as flushPending and isPending, so while a fetch is pending,
        // further calls return without starting another.
        synchronized (getInstance()) {
            if (pending)
                return;
            pending = true;
        }
        // The request is built 200 ms later on the main thread; the network call itself runs
        // asynchronously through enqueue.
        mainHandler.postDelayed(EventCheckEngine.this::fetchRules, 200);
    }

    private void fetchRules() {
        String url = paramInfoUrl + "?version=taxi-4.19.0";
        // Each fetch builds its own client, with a 6-second connect timeout and a 30-second read
        // timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(6, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        builder.url(AppConfig.toEnvUrl(url));
        builder.get();
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the queued events are released and checked against whatever rules are
                // already loaded.
                flushPending();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    parseRulesInBackground(response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while reading the body also releases the queue.
                    flushPending();
                }
            }
        });
    }

    /**
     * 触发埋点
     */
    public void checkEvent(Context context, String event, Map<String, Object> params, EventCallback callback) {
        // Without a callback the event is dropped.
        if (callback == null) {
            return;
        }
        // Here the parameters pass through untouched, without the event_auto_checked marker.
        if (!AppConfig.isNotOnline() || ERROR_DETAIL_EVENT.equals(event)) {
            callback.dispatch(context, event, params);
            return;
        }
        if (isPending()) {
            // The flag is checked again on the main thread because flushPending may have cleared
            // it in the meantime. If it has, the event is checked now using the application
            // context instead of the caller's.
            mainHandler.post(() -> {
                if (isPending()) {
                    pendingEvents.add(new Object[]{event, params, callback});
                } else {
                    checkEvent(TaxiDriverApplication.getContext(), event, params, callback);
                }
            });
            return;
        }
        // Events without rules are dispatched unchanged.
        EventRules rules = rulesByEvent.get(event);
        if (rules == null) {
            callback.dispatch(context, event, params);
            return;
        }

        TrackErrorReport errorMsg = null;
        Map<String, Object> checkedParams;
        // Missing parameters count as a failure, and a fresh map is created so the markers can
        // still be added.
        if (params == null) {
            errorMsg = new TrackErrorReport("事件\"" + event + "\"没有传入参数");
            checkedParams = new HashMap<>();
        } else {
            // A non-null report means at least one parameter failed. The markers below are written
            // into the map the caller passed in.
            errorMsg = rules.validate(params);
            checkedParams = params;
        }

        if (errorMsg != null) {
            checkedParams.put("event_auto_checked", "1");
            errorMsg.toString();
            showErrorDialog(errorMsg);

            HashMap<String, Object> eidParams = new HashMap<>();
            eidParams.put("eid_name", event);
            eidParams.put("e_id_msg", errorMsg.toString());
            // This report is sent under ERROR_DETAIL_EVENT, which the early branch passes straight
            // through.
            TrackEventUtils.onEvent(TaxiDriverApplication.getContext(), ERROR_DETAIL_EVENT, eidParams);
        } else {
            checkedParams.put("event_auto_checked", "0");
        }

        checkedParams.put("app_build_date", 1772766268774L);
        callback.dispatch(context, event, checkedParams);
    }

    /**
     * The flag is cleared under the lock first, so the replayed checkEvent calls go to rule lookup
     * instead of being queued again. The replay runs in queue order.
     */
    private void flushPending() {
        synchronized (getInstance()) {
            pending = false;
        }
        mainHandler.post(() -> {
            for (Object item : pendingEvents) {
                Object[] params = (Object[]) item;
                checkEvent(TaxiDriverApplication.getContext(), (String) params[0], (Map<String, Object>) params[1], (EventCallback) params[2]);
            }
            pendingEvents.clear();
        });
    }

    /**
     * This reads the flag under the same monitor that startFetch and flushPending write it under.
     */
    public boolean isPending() {
        synchronized (getInstance()) {
            return pending;
        }
    }

    public static EventCheckEngine instance;
    public String paramInfoUrl = "https://track-rules.example/venus/event/param/info";
    public volatile boolean pending = false;
    public List<Object[]> pendingEvents = new ArrayList<>();
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps an event name to its parsed rules. The parsing thread writes it and checkEvent reads
     * it.
     */
    public Map<String, EventRules> rulesByEvent;

    public synchronized static EventCheckEngine getInstance() {
        if (null == instance) {
            instance = new EventCheckEngine();
        }
        return instance;
    }

    /**
     * For each checkEvent call, dispatch is called at most once, either right away or later on the
     * main thread when the call was queued.
     */
    public interface EventCallback {
        void dispatch(Context context, String event, Map<String, Object> params);
    }
}
