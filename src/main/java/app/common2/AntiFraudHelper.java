/*
 * Starts the anti-fraud SDK in the app's main process and exposes its device id. initAntiFraud
 * reads the stored agree flag, compares the current process name with the package name, and checks
 * whether the common config switches the SDK off. If all checks pass, it builds the SDK options,
 * creates the SDK, stores the agree flag as true and sets fraudInitialized. Once that static flag
 * is set, later calls do nothing, and getDeviceId returns an empty string until then.
 */
package app.common2;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import app.prefs.PrefStore;

import com.belralor.library.entity.CommonConfigEntity;
import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.Set;

/**
 * 反欺诈SDK 初始化相关
 */
public class AntiFraudHelper {

    /**
     * Finds this process's name by matching its pid against the running app processes, and returns
     * null when no entry matches. Iterating throws if the service gives no list; initAntiFraud
     * catches any exception from this call.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Set only after SDK creation. It stops re-initialisation and gates getDeviceId.
     */
    public static boolean fraudInitialized;

    /**
     * When checkAgree is true, initialisation needs the agree flag already stored; when false,
     * that check is skipped. Example: a first call with checkAgree=false creates the SDK and
     * stores the flag, so a later call with checkAgree=true would pass the agree check but stop at
     * fraudInitialized.
     */
    public static void initAntiFraud(Context context, boolean checkAgree) {
        boolean alreadyAgree = PrefStore.getInstance().getBoolean2("sp_user_agree_is_pop_agree", false);
        // Defaults to true so that an exception while reading the process name does not block
        // initialisation.
        boolean currentProcess = true;
        try {
            // A null name (no matching pid) compares unequal, so initialisation is skipped; only
            // an exception leaves the true default.
            currentProcess = TextUtils.equals(getProcessName(context), context.getPackageName());
        } catch (Exception e) {
        }
        CommonConfigEntity commonConfig = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
        // A missing config counts as not closed; only anti_fraud_sdk_close equal to 1 disables the
        // SDK.
        boolean isClose = null != commonConfig && 1 == commonConfig.anti_fraud_sdk_close;
        // The last clause reduces to !checkAgree || alreadyAgree.
        if (!fraudInitialized && !isClose && currentProcess && ((checkAgree && alreadyAgree) || !checkAgree)) {
            SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();

            smOption.setOrganization("YOUR_ORGANIZATION");
            smOption.setAppId("YOUR_APP_ID");
            smOption.setAinfoKey("smsdkshumeiorganizationflag");
            smOption.setPublicKey("MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoSrcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXxSvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhbHn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNVHSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNtXqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MMvUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5ChPbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT");

            // Keys passed to setNotCollect so the SDK leaves these items out; changing the set
            // changes what the SDK gathers.
            Set<String> notCollectSet = new HashSet<>();
            notCollectSet.add("bssid");
            notCollectSet.add("cell");
            notCollectSet.add("ssid");
            notCollectSet.add("wifiip");
            notCollectSet.add("locationCls");
            notCollectSet.add("simCountryISO");
            notCollectSet.add("networkCountryIso");
            notCollectSet.add("launcherInfo");
            notCollectSet.add("adid");
            notCollectSet.add("network");
            notCollectSet.add("operator");
            notCollectSet.add("sensor");
            notCollectSet.add("sensorsData");
            smOption.setNotCollect(notCollectSet);
            SmAntiFraud.create(context, smOption);
            // Written after creation, so later calls with checkAgree=true find the flag set.
            PrefStore.getInstance().putBoolean2("sp_user_agree_is_pop_agree", true);
            fraudInitialized = true;
        }
    }

    public static String getDeviceId() {
        // Avoids calling the SDK before create has run; callers must accept an empty id.
        return fraudInitialized ? SmAntiFraud.getDeviceId() : "";
    }
}
