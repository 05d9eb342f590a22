/*
 * Stores and restores host lists per host type in the app's private "jupiter" SharedPreferences
 * file, keyed by the type's label. saveHosts writes the list's toString() text, and getHosts
 * parses that text back, so both methods must keep the same bracketed, comma-separated form. Both
 * go through getPreferences, which needs JupiterContext to already hold the Application.
 */
package jupiter.hosts;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.evterix.jupiter.HostType;

import jupiter.host.HostsResult;
import jupiter.host.JupiterContext;

import java.util.ArrayList;

public class DbHostsProvider implements HostsProvider {
    public final String TAG = "HostsInfoFromDB";

    @Override
    public HostsResult getHosts(HostType type) {
        // An unset key and a missing Application both yield an empty string, so both return null
        // here.
        String result = getStoredValue(type.getLabel());
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Stored in ArrayList.toString() form: strip the brackets and split on commas
            result = result.replace("[", "").replace("]", "");
            // Example: "[a.com, b.com]" becomes "a.com, b.com", splits into "a.com" and " b.com",
            // and trims to two hosts; a saved empty list "[]" leaves one empty piece, which is
            // skipped.
            String[] array = result.split(",");
            ArrayList<String> list = new ArrayList<>();
            for (String host : array) {
                host = host.trim();
                if (!TextUtils.isEmpty(host)) {
                    list.add(host);
                }
            }
            // Null, not an empty result, when no non-blank host survives.
            if (list.size() > 0) {
                return new HostsResult(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void saveHosts(HostType type, ArrayList<String> hosts) {
        // A null list is logged and dropped, so any earlier stored value stays.
        if (hosts == null) {
            Log.e(TAG, " HostsInfoFromDB saveHostItem data is null");
            return;
        }
        putStoredValue(type.getLabel(), hosts.toString());
    }


    /**
     * Null until JupiterContext has an Application, which turns both accessors below into no-ops.
     */
    public SharedPreferences getPreferences() {
        Application app = JupiterContext.getInstance().getApplication();
        if (app == null) return null;
        return app.getSharedPreferences("jupiter", Context.MODE_PRIVATE);
    }

    public String getStoredValue(String key) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) return "";
        return preferences.getString(key, "");
    }

    public void putStoredValue(String key, String value) {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) return;
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
