/*
 * Keeps the currently selected lane string in memory and in a private SharedPreferences file, so
 * the choice survives restarts. init must supply a Context first: before that, setLane ignores
 * input and getLane answers DEFAULT_LANE. Reads go to memory first and fall back to the stored
 * value, and when nothing is stored they also yield DEFAULT_LANE.
 */
package app.net.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LaneSelectManager {
    public static final String PREFS_NAME = "DevLaneSelectManager";   //SharedPreferences的名称

    /**
     * 默认不设置
     */
    public static final String DEFAULT_LANE = "不设置泳道";

    public String lane = "";
    public Context context;
    public SharedPreferences prefs;

    public static volatile LaneSelectManager instance = null;

    public static LaneSelectManager getInstance() {
        if (instance == null) {
            synchronized (LaneSelectManager.class) {
                if (instance == null) {
                    instance = new LaneSelectManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public static final String KEY_CURRENT_LANE = "sp_current_lane";   //存储当前泳道的键

    /**
     * Empty input is ignored, so an empty value never replaces a saved lane; commit writes
     * synchronously before returning.
     */
    public void setLane(String lane) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(lane)) {
            this.lane = lane;
            // 将选中的泳道写入SharedPreferences
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_CURRENT_LANE, this.lane);
            editor.commit();
        }
    }

    /**
     * A loaded value, even the default, is cached into lane, so later calls skip preferences;
     * without a context the default is returned uncached.
     */
    public String getLane() {
        if (!TextUtils.isEmpty(lane)) {
            return lane;
        }
        if (context == null) {
            return DEFAULT_LANE;
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        lane = prefs.getString(KEY_CURRENT_LANE, DEFAULT_LANE);
        return lane;
    }
}
