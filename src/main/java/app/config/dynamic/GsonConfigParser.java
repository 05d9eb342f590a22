/*
 * Turns JSON section text into typed config objects with the Gson instance from GsonUtils. Each of
 * the five section parsers returns a new empty object for empty text, and also when parsing throws
 * or yields null, so callers get a usable section. Only the common section returns null in those
 * cases, and also for "{}". The harley section is read by hand with org.json, because it mixes a
 * from_pluto list with per-key parameter objects.
 */
package app.config.dynamic;

import android.text.TextUtils;

import com.belralor.config.entity.ConfigDynamicConfig;
import com.belralor.config.entity.ConfigDynamicHarley;
import com.belralor.config.entity.ConfigDynamicImage;
import com.belralor.config.entity.ConfigDynamicText;
import com.belralor.config.entity.ConfigDynamicUrl;
import com.belralor.library.entity.CommonConfigEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util3.GsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GsonConfigParser implements ConfigParser {
    public Gson gson;

    public GsonConfigParser() {
        gson = GsonUtils.getGson();
    }

    /**
     * Gson can return null without throwing, for example for the JSON literal null, and the final
     * check maps that to an empty object too.
     */
    @Override
    public ConfigDynamicText parseText(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ConfigDynamicText();
        }
        ConfigDynamicText configDynamicText = null;
        try {
            configDynamicText = gson.fromJson(text, ConfigDynamicText.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configDynamicText == null ? new ConfigDynamicText() : configDynamicText;
    }

    @Override
    public ConfigDynamicImage parseImage(String image) {
        if (TextUtils.isEmpty(image)) {
            return new ConfigDynamicImage();
        }
        ConfigDynamicImage configDynamicImage = null;
        try {
            configDynamicImage = gson.fromJson(image, ConfigDynamicImage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configDynamicImage == null ? new ConfigDynamicImage() : configDynamicImage;
    }

    @Override
    public ConfigDynamicConfig parseConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return new ConfigDynamicConfig();
        }
        ConfigDynamicConfig configDynamicConfig = null;
        try {
            configDynamicConfig = gson.fromJson(config, ConfigDynamicConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configDynamicConfig == null ? new ConfigDynamicConfig() : configDynamicConfig;
    }

    /**
     * Expected shape: a from_pluto entry parsed by Gson as a list of strings, plus any number of
     * other keys, each mapping to an object. A missing from_pluto, or a non-object value under any
     * other key, throws and the whole section falls back to an empty object. Example:
     * "k1":{"status":2} yields an entry k1 with status 2 and params_delete "", since the opt
     * readers default to 0 and empty text.
     */
    @Override
    public ConfigDynamicHarley parseHarley(String harley) {
        if (TextUtils.isEmpty(harley)) {
            return new ConfigDynamicHarley();
        }

        ConfigDynamicHarley harleyConfig = null;

        try {
            JSONObject jsonObject = new JSONObject(harley);
            List<String> fromPluto = gson.fromJson(jsonObject.getString("from_pluto"),
                    new TypeToken<List<String>>() {
                    }.getType());

            Iterator<String> keys = jsonObject.keys();
            HashMap<String, ConfigDynamicHarley.HarleyTParam> tParams = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                // from_pluto is read above and must not be parsed as a parameter object.
                if (TextUtils.equals(key, "from_pluto")) {
                    continue;
                }
                JSONObject json = jsonObject.getJSONObject(key);
                int status = json.optInt("status");
                String params_delete = json.optString("params_delete");
                tParams.put(key, new ConfigDynamicHarley.HarleyTParam(status, params_delete));
            }

            harleyConfig = new ConfigDynamicHarley(tParams, fromPluto);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return harleyConfig == null ? new ConfigDynamicHarley() : harleyConfig;
    }

    @Override
    public ConfigDynamicUrl parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return new ConfigDynamicUrl();
        }

        ConfigDynamicUrl urlConfig = null;
        try {
            urlConfig = gson.fromJson(url, ConfigDynamicUrl.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlConfig == null ? new ConfigDynamicUrl() : urlConfig;
    }

    /**
     * Unlike the other parsers, this returns null rather than an empty entity, and
     * DynamicConfig.getConfig passes that null on to callers.
     */
    @Override
    public CommonConfigEntity parseCommon(String o) {
        CommonConfigEntity configCommon = null;
        if (TextUtils.isEmpty(o) || "{}".equals(o.trim())) {
            return configCommon;
        }
        try {
            configCommon = gson.fromJson(o, CommonConfigEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configCommon;
    }
}
