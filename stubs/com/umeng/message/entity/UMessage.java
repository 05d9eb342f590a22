// Stand-in for the Umeng push SDK (com.umeng.message, a remote push service not served by a registry): called members only.
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * One Umeng message, read from its raw JSON: {"body": {"title", "text", "ticker", "custom", "builder_id"}, "extra": {...}}.
 */
public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            ticker = body.optString("ticker", null);
            custom = body.optString("custom", null);
            builder_id = body.optInt("builder_id", 0);
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
