/*
 * Switches the app's launcher entry between StartActivity and the OneLauncherAlias component,
 * based on the dynamic_app_icon value in the common config. syncDynamicIcon compares that value
 * with the one last saved in PrefStore. It toggles the components only when the value moves
 * between empty and non-empty, and then saves the new value. refreshDynamicIcon calls it and
 * returns the same changed flag.
 */
package app.launcher.icon;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.home.dynamiclaunchericon.OneLauncherAlias;
import com.belralor.taxidriver.login.activity.StartActivity;

import app.common2.UserSession;
import app.prefs.PrefStore;

public final class DynamicIconUtils {
    /**
     * The constructor is public but always throws, so the class is only used through its static
     * methods.
     */
    public DynamicIconUtils() {
        throw new RuntimeException("utils class should not be initial.");
    }

    private static final String DYNAMIC_ICON_FLAG = "sp_dynamic_app_icon";
    public static final boolean ENABLED = true;

    /**
     * 根据是否需要更改icon，设置相应的组件状态
     */
    public static boolean refreshDynamicIcon(Context context) {
        boolean changed = syncDynamicIcon(context);
        return changed;
    }

    /**
     * 同步当前的icon展示配置
     * @return 展示配置是否变化
     */
    public static boolean syncDynamicIcon(Context context) {
        String originalValue = PrefStore.getInstance().getString3(DYNAMIC_ICON_FLAG, null);
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        if (commonConfig == null) {
            // With no config, the components and the saved value are left untouched.
            return false;
        }
        String newValue = commonConfig.dynamic_app_icon;
        // Only a change between empty and non-empty counts. Saved "a" with new "b" returns false
        // and leaves "a" saved; saved "a" with new "" turns the alias off.
        boolean needTurnOn = TextUtils.isEmpty(originalValue) && !TextUtils.isEmpty(newValue);
        boolean needTurnOff = !TextUtils.isEmpty(originalValue) && TextUtils.isEmpty(newValue);
        boolean shouldChange = false;
        if (needTurnOn) {
            shouldChange = true;
        } else if (needTurnOff) {
            shouldChange = true;
        }

        if (shouldChange) {
            setLauncherIconEnabled(context, needTurnOn);
            PrefStore.getInstance().putString3(DYNAMIC_ICON_FLAG, newValue);
        }
        return shouldChange;
    }

    /**
     * The two components are set to opposite states, so after the call exactly one launcher entry
     * is enabled. DONT_KILL_APP keeps the running process alive during the switch.
     */
    public static void setLauncherIconEnabled(Context context, boolean enabled) {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, OneLauncherAlias.class), enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, StartActivity.class), !enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
