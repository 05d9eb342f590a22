/*
 * Routes incoming push payloads and notification clicks to registered listeners, each bound to one
 * integer message type. Both entry points read pushInfoType from the JSON as a string, parse it,
 * and fall back to 0 when it is absent or not a number. Only listeners whose bound type equals
 * that value are called, in registration order. For a click, the home activity is started first
 * when the app is not alive.
 */
package com.belralor.business.push;

import com.belralor.library.base.android.BaseApplication;
import com.belralor.library.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgCenter {

    private static final String TAG = "MsgCenter";


    /**
     * Holds listeners in call order, and may hold the same listener more than once.
     */
    ArrayList<PushListener> listeners = new ArrayList<>();

    /**
     * Maps each listener to the type from its latest addListener call.
     */
    Map<PushListener, Integer> listenerMap = new HashMap<>();

    private MsgCenter() {

    }

    public static MsgCenter getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final MsgCenter INSTANCE = new MsgCenter();
    }

    public void pushReceived(JSONObject extraData) {
        if (extraData != null) {
            LogUtil.i(TAG, "pushReceived extraData = " + extraData);
            int infoType = 0;
            String infoTypeString = extraData.optString("pushInfoType", "0");
            if (infoTypeString != null) {
                try {
                    // For example "12" gives 12, while "abc" fails to parse and leaves 0, which
                    // reaches type-0 listeners.
                    infoType = Integer.parseInt(infoTypeString);
                } catch (Exception e) {

                }
            }

            for (PushListener listener : listeners) {
                if (listenerMap.get(listener) == infoType)
                    listener.pushReceived(extraData);
            }
        }
    }

    public void pushClicked(JSONObject extraData) {

        if (extraData != null) {
            LogUtil.i(TAG, "pushClicked extraData = " + extraData);
            int infoType = 0;
            String infoTypeString = extraData.optString("pushInfoType", "0");
            if (infoTypeString != null) {
                try {
                    infoType = Integer.parseInt(infoTypeString);
                } catch (Exception e) {
                }
            }

            for (PushListener listener : listeners) {
                if (listenerMap.get(listener) == infoType) {
                    // Checked before each matching listener, not once per click.
                    if (!BaseApplication.isAppAlive()) {
                        ((BaseApplication) BaseApplication.getContext()).startHomeActivity();
                    }
                    listener.pushClicked(extraData);
                }
            }
        }

    }


    public void addListener(int type, PushListener listener) {
        if (listener != null) {
            // Adding a listener again appends another entry, so it is called twice, and overwrites
            // its type.
            listeners.add(listener);
            listenerMap.put(listener, type);
        }
    }

    public void removeListener(PushListener listener) {
        if (listener != null) {
            listeners.remove(listener);
            // Only one occurrence is removed, so the type mapping is kept while another copy
            // remains in the list.
            if (!listeners.contains(listener))
                listenerMap.remove(listener);
        }
    }

    public interface PushListener {

        void pushReceived(JSONObject extraData);

        void pushClicked(JSONObject extraData);

    }

}
