/*
 * Converts bridge messages between JSON text and a holder of five string fields: handler name,
 * callback id, response id, response data and data. parse reads one JSON object and parseList
 * reads an array of them; both fill fields through the setters and leave any absent key as null.
 * toJson writes the fields back into a JSON object string. Parse errors are printed and swallowed,
 * so callers get a partly filled or empty result instead of an exception, and toJson returns null
 * instead.
 */
package app.bridge.message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 交互桥接消息
 */
public class BridgeMessage {

    /**
     * Wire key names shared by the parsers and toJson; renaming one changes both reading and
     * writing.
     */
    public static final String CALLBACK_ID_KEY = "callbackId";
    public static final String RESPONSE_ID_KEY = "responseId";
    public static final String RESPONSE_DATA_KEY = "responseData";
    public static final String DATA_KEY = "data";
    public static final String HANDLER_NAME_KEY = "handlerName";


    /**
     * Public fields that mirror the getters and setters below; toJson reads them through the
     * getters.
     */
    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;

    /**
     * Each key is read with getString, which coerces non-string values to text, e.g.
     * {"callbackId":5} yields "5". If the text is not a JSON object, the exception is printed and
     * a message with every field null is returned, so this never returns null.
     */
    public static BridgeMessage parse(String messageJson) {

        BridgeMessage m = new BridgeMessage();
        try {
            JSONObject jsonMessage = new JSONObject(messageJson);

            if (jsonMessage.has(HANDLER_NAME_KEY)) {
                m.setHandlerName(jsonMessage.getString(HANDLER_NAME_KEY));
            } else {
                m.setHandlerName(null);
            }
            if (jsonMessage.has(CALLBACK_ID_KEY)) {
                m.setCallbackId(jsonMessage.getString(CALLBACK_ID_KEY));
            } else {
                m.setCallbackId(null);
            }
            if (jsonMessage.has(RESPONSE_DATA_KEY)) {
                m.setResponseData(jsonMessage.getString(RESPONSE_DATA_KEY));
            } else {
                m.setResponseData(null);
            }
            if (jsonMessage.has(RESPONSE_ID_KEY)) {
                m.setResponseId(jsonMessage.getString(RESPONSE_ID_KEY));
            } else {
                m.setResponseId(null);
            }
            if (jsonMessage.has(DATA_KEY)) {
                m.setData(jsonMessage.getString(DATA_KEY));
            } else {
                m.setData(null);
            }
        } catch (JSONException e) {
            // Fields set before a failing read stay set; the rest keep their default null.
            e.printStackTrace();
        }

        return m;
    }


    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    /**
     * org.json's put with a null value removes the key, so null fields are left out of the output
     * rather than written as null. Any JSONException is printed and the method returns null.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CALLBACK_ID_KEY, getCallbackId());
            jsonObject.put(DATA_KEY, getData());
            jsonObject.put(HANDLER_NAME_KEY, getHandlerName());
            String responseData = getResponseData();
            if (TextUtils.isEmpty(responseData)) {
                jsonObject.put(RESPONSE_DATA_KEY, responseData);
            } else {
                jsonObject.put(RESPONSE_DATA_KEY, new JSONTokener(responseData).nextValue());
            }
            jsonObject.put(RESPONSE_DATA_KEY, getResponseData());
            jsonObject.put(RESPONSE_ID_KEY, getResponseId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    /**
     * 解析消息列表
     */
    public static List<BridgeMessage> parseList(String jsonArrayList) {
        // Uses the same per-key rules as parse. An empty array gives an empty list. If the text is
        // not an array or an element is not an object, the exception is printed and the list holds
        // only the messages parsed before that element.
        List<BridgeMessage> list = new ArrayList<BridgeMessage>();
        try {
            JSONArray array = new JSONArray(jsonArrayList);
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject jsonMessage = array.getJSONObject(i);
                if (jsonMessage.has(HANDLER_NAME_KEY)) {
                    m.setHandlerName(jsonMessage.getString(HANDLER_NAME_KEY));
                } else {
                    m.setHandlerName(null);
                }
                if (jsonMessage.has(CALLBACK_ID_KEY)) {
                    m.setCallbackId(jsonMessage.getString(CALLBACK_ID_KEY));
                } else {
                    m.setCallbackId(null);
                }
                if (jsonMessage.has(RESPONSE_DATA_KEY)) {
                    m.setResponseData(jsonMessage.getString(RESPONSE_DATA_KEY));
                } else {
                    m.setResponseData(null);
                }
                if (jsonMessage.has(RESPONSE_ID_KEY)) {
                    m.setResponseId(jsonMessage.getString(RESPONSE_ID_KEY));
                } else {
                    m.setResponseId(null);
                }
                if (jsonMessage.has(DATA_KEY)) {
                    m.setData(jsonMessage.getString(DATA_KEY));
                } else {
                    m.setData(null);
                }
                list.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
