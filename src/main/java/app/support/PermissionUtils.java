/*
 * Converts between Android permission names and a bitmask, and keeps in PrefStore, under
 * "request_permission_record", a mask of permissions recorded as handled. It also checks grant
 * state, builds Chinese prompt texts for permissions not yet granted, and opens the system
 * app-details screen. permissionsToFlags and flagsToPermissions translate between arrays and
 * masks. requestPermissionsIfNeeded ORs new bits into the stored record through getRequestRecord
 * and saveRequestRecord, and shouldRequestPermission compares a wanted mask against that record.
 * hasPermissions, buildPermissionTip and buildPermissionMessage each ask
 * PackageManager.checkPermission about the current package.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringDef;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import app.prefs.PrefStore;
import app.util3.AndroidVersionUtils;
import app.util3.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PermissionUtils {

    /**
     * Lint limits parameters annotated with PermissionFlags to these values, the combined masks
     * included.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(
            {
                    PermissionFlags.FLAG_NONE,
                    PermissionFlags.PHONE_STATE,
                    PermissionFlags.FINE_LOCATION,
                    PermissionFlags.COARSE_LOCATION,
                    PermissionFlags.BACKGROUND_LOCATION,
                    PermissionFlags.STORAGE,
                    PermissionFlags.CAMERA,
                    PermissionFlags.CONTACTS,
                    PermissionFlags.RECORD_AUDIO,
                    PermissionFlags.BLUETOOTH_CONNECT,
                    PermissionFlags.PHONE_STATE_FINE_LOCATION,
                    PermissionFlags.FINE_LOCATION_STORAGE,
                    PermissionFlags.STORAGE_CAMERA,
                    PermissionFlags.PHONE_STATE_STORAGE,
                    PermissionFlags.PHONE_STATE_FINE_LOCATION_STORAGE,
                    PermissionFlags.PHONE_STATE_STORAGE_CAMERA,
                    PermissionFlags.LOCATION_STORAGE_CAMERA,
            }
    )
    public @interface PermissionFlags {
        // Each single permission owns one distinct bit from 0x1 to 0x100, so masks combine with OR
        // and are tested with AND.
        int FLAG_NONE = 0;
        int PHONE_STATE = 0x00001;// 设备信息
        int FINE_LOCATION = 0x00002;// 定位权限
        int COARSE_LOCATION = 0x00004;
        int BACKGROUND_LOCATION = 0x00008;
        int STORAGE = 0x00010;// 存储权限
        int CAMERA = 0x00020;// 相机
        int CONTACTS = 0x00040;// 联系人
        int RECORD_AUDIO = 0x00080;// 录音
        int BLUETOOTH_CONNECT = 0x00100;// 蓝牙

        int PHONE_STATE_FINE_LOCATION = PHONE_STATE | FINE_LOCATION;
        int FINE_LOCATION_STORAGE = FINE_LOCATION | STORAGE;
        int STORAGE_CAMERA = STORAGE | CAMERA;
        int PHONE_STATE_STORAGE = PHONE_STATE | STORAGE;
        int PHONE_STATE_FINE_LOCATION_STORAGE = PHONE_STATE | FINE_LOCATION |
                STORAGE;
        int PHONE_STATE_STORAGE_CAMERA = PHONE_STATE | STORAGE | CAMERA;
        // Unlike the other combinations, this one sets both location bits: 0x2|0x4|0x10|0x20 =
        // 0x36.
        int LOCATION_STORAGE_CAMERA = FINE_LOCATION | COARSE_LOCATION | STORAGE | CAMERA;
    }

    /**
     * StringDef limits annotated String parameters to these six texts.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(
            {
                    PermissionMessages.A,
                    PermissionMessages.B,
                    PermissionMessages.C,
                    PermissionMessages.D,
                    PermissionMessages.E,
                    PermissionMessages.F
            }
    )
    public @interface PermissionMessages {
        String A = "用于接单时查看订单「上车点」、行程中「地图导航」相应业务功能，使用定位权限获取用户当前位置信息。";
        String B = "App内的「车生活」、「活动中心」、「订单全览」、「在线课堂」、「热力图」、「巡游路线」、「智慧码」、「我的车辆」等相应业务功能，使用定位权限获取用户当前位置信息。";
        String C =
                "App内的「资料认证」、「客服中心」、「意见反馈」、「人脸识别」相应服务功能，使用相机拍照上传、扫描识别等功能以及拍摄后的存储。";
        String D = "App内的「资料认证」、「客服中心」、「意见反馈」、「人脸识别」相应服务功能，使用相机拍照上传、扫描识别等功能。";
        String E = "App内的「客服中心」相应服务功能，使用麦克风功能。";
        String F = "请同意示例应用获取您的存储权限，用于存储地图、订单等相关文件";
    }

    /**
     * 将权限数组转换为权限标志位
     */
    @PermissionFlags
    public static int permissionsToFlags(String[] permissions) {
        // Matching ignores case, and a name with no mapping adds nothing. Repeated names set the
        // same bit again, and an empty array gives FLAG_NONE; {CAMERA, WRITE_EXTERNAL_STORAGE}
        // gives 0x20|0x10 = 0x30. Only WRITE_EXTERNAL_STORAGE maps to STORAGE.
        int flag = PermissionFlags.FLAG_NONE;
        for (String permission : permissions) {
            if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.PHONE_STATE;
            }
            if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.FINE_LOCATION;
            }
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.COARSE_LOCATION;
            }
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.BACKGROUND_LOCATION;
            }
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.STORAGE;
            }
            if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.CAMERA;
            }
            if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.CONTACTS;
            }
            if (Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.RECORD_AUDIO;
            }
            if (Manifest.permission.BLUETOOTH_CONNECT.equalsIgnoreCase(permission)) {
                flag |= PermissionFlags.BLUETOOTH_CONNECT;
            }
        }
        return flag;
    }

    @NonNull
    public static String[] flagsToPermissions(@PermissionFlags int flags) {
        // Output order is fixed by the order of these checks, not by the caller; 0x30 yields
        // {WRITE_EXTERNAL_STORAGE, CAMERA}. Bits that no check covers are ignored.
        List<String> permissions = new ArrayList<>();
        if ((flags & PermissionFlags.PHONE_STATE) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if ((flags & PermissionFlags.FINE_LOCATION) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if ((flags & PermissionFlags.COARSE_LOCATION) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Below Android Q the BACKGROUND_LOCATION bit is dropped, so a round trip through
        // permissionsToFlags loses it there.
        if (AndroidVersionUtils.isQOrLater()) {
            // 仅限 Q 版本后申请后台位置权限
            if ((flags & PermissionFlags.BACKGROUND_LOCATION) != PermissionFlags.FLAG_NONE) {
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }
        if ((flags & PermissionFlags.STORAGE) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((flags & PermissionFlags.CAMERA) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if ((flags & PermissionFlags.CONTACTS) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if ((flags & PermissionFlags.RECORD_AUDIO) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if ((flags & PermissionFlags.BLUETOOTH_CONNECT) != PermissionFlags.FLAG_NONE) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        String[] permissionsArray = new String[permissions.size()];
        permissions.toArray(permissionsArray);
        return permissionsArray;
    }

    public static void saveRequestRecord(@PermissionFlags int flags) {
        // Overwrites the stored mask, so a caller that wants to keep earlier bits must OR them in
        // first, as requestPermissionsIfNeeded does.
        PrefStore.getInstance().putInt3("request_permission_record", flags);
    }

    public static boolean shouldRequestPermission(@PermissionFlags int requestFlags) {
        int request = getRequestRecord();
        // (request | requestFlags) ^ request leaves exactly the requested bits that are not yet in
        // the record. With record 0x11, asking for 0x30 gives 0x31^0x11 = 0x20, so the result is
        // true; asking for 0x10 gives 0 and false.
        int compare = (request | requestFlags) ^ request;
        return compare > 0;
    }

    public static int getRequestRecord() {
        // Returns 0 until a record has been saved, so at first every nonzero request counts as
        // new.
        return PrefStore.getInstance().getInt3("request_permission_record", 0);
    }


    /**
     * @return true：所有权限已全部授权
     */
    public static boolean hasPermissionFlags(Context ctx, @PermissionFlags int flags) {
        // An empty mask maps to an empty array, for which hasPermissions returns true.
        String[] permissions = flagsToPermissions(flags);
        return hasPermissions(ctx, permissions);
    }

    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        // Returns true as soon as one permission needs a rationale; an empty array gives false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 记录已授予或被永久拒绝的权限
     */
    public static void requestPermissionsIfNeeded(Activity activity, @NonNull String[] permissions) {
        // Issues no request itself; it adds to the stored record each permission that is granted,
        // or that is not granted and has no rationale to show.
        int preRequest = getRequestRecord();
        List<String> validPermissions = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            int permissionState = activity.getPackageManager().checkPermission(permission,
                    activity.getPackageName());
            boolean hasPermission = (permissionState == PackageManager.PERMISSION_GRANTED);

            // shouldShowRequestPermissionRationale returns false both before a first request and
            // after a permanent denial, so both cases are recorded. A denial that still shows a
            // rationale is left out, and shouldRequestPermission stays true for it.
            boolean shouldRequestPermanently = !hasPermission
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (hasPermission || shouldRequestPermanently) {
                validPermissions.add(permission);
            }
        }
        String[] permissionsArray = new String[validPermissions.size()];
        validPermissions.toArray(permissionsArray);

        int currentRequest = permissionsToFlags(permissionsArray);
        // The record only grows: new bits are ORed with the previous value and none are cleared
        // here.
        int thisRequest = preRequest | currentRequest;
        saveRequestRecord(thisRequest);
    }

    public static String buildPermissionTip(@NonNull Context context, @NonNull String[] permissions) {
        PackageManager packageManager = context.getPackageManager();
        boolean requestLocation = false;
        boolean requestStorage = false;
        boolean requestDevice = false;
        boolean requestCamera = false;
        boolean requestRecordAudio = false;
        for (String permission : permissions) {
            // Null or empty entries are skipped before the PackageManager lookup.
            if (TextUtils.isEmpty(permission)) {
                continue;
            }
            int permissionState = packageManager.checkPermission(permission,
                    context.getPackageName());
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                // Coarse and fine location share one flag, while background location, contacts and
                // Bluetooth set no flag and never appear in the tip.
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission) ||
                        Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
                    requestLocation = true;
                } else if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)) {
                    requestDevice = true;
                } else if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                    requestCamera = true;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                    requestStorage = true;
                } else if (Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permission)) {
                    requestRecordAudio = true;
                }
            }
        }
        String tip = "";
        // Names are appended in a fixed order whatever the input order, each followed by the list
        // separator, which is trimmed once at the end. Ungranted fine location and camera give
        // "请开启位置、相机权限", and nothing ungranted gives "请开启权限".
        tip += "请开启";
        if (requestLocation) tip += "位置、";
        if (requestStorage) tip += "存储、";
        if (requestDevice) tip += "设备、";
        if (requestCamera) tip += "相机、";
        if (requestRecordAudio) tip += "麦克风、";
        if (tip.endsWith("、")) {
            tip = tip.substring(0, tip.length() - 1);
        }
        tip += "权限";
        return tip;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        PackageManager pm = context.getPackageManager();
        for (String permission : permissions) {
            int permissionState = pm.checkPermission(permission,
                    context.getPackageName());
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查通知是否已开启
     *
     * @return true：通知已开启
     */
    @RequiresApi(19)
    public static boolean isNotificationEnabled(Context context) {
        // @RequiresApi(19) expects callers on API 19 or later, where this branch asks
        // NotificationManagerCompat; the reflective branch runs only below KITKAT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            boolean areNotificationsEnabled = manager.areNotificationsEnabled();
            return areNotificationsEnabled;
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                // Looks up the OP_POST_NOTIFICATION constant and checkOpNoThrow(op, uid, package)
                // by reflection, and the argument to get is ignored for a static field. Any
                // reflection failure is printed and the method reports false.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE,
                        Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (Integer) opPostNotificationValue.get(Integer.class);

                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid,
                        pkg)) == AppOpsManager.MODE_ALLOWED;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * @param showFirst 为 true 时首行列出需要开启的权限，否则为通用提示
     */
    @NonNull
    public static String buildPermissionMessage(
            @NonNull Context context,
            @NonNull String[] permissions,
            boolean showFirst) {
        PackageManager packageManager = context.getPackageManager();
        boolean requestLocation = false;
        boolean requestStorage = false;
        boolean requestDevice = false;
        boolean requestCamera = false;
        // Same scan as buildPermissionTip, except that record audio is not tracked, so it adds
        // nothing to this text.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                continue;
            }
            int permissionState = packageManager.checkPermission(permission,
                    context.getPackageName());// 是否已经授权
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission) ||
                        Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
                    requestLocation = true;
                } else if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)) {
                    requestDevice = true;
                } else if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                    requestCamera = true;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                    requestStorage = true;
                }
            }
        }

        String tip = "";
        // With showFirst false, a generic sentence that ends in a full stop takes the place of the
        // list of names.
        if (!showFirst) {
            tip += "为了正常使用示例应用，请确认下述权限已开通完毕。";
        } else {
            tip += "请同意示例应用获取您的";
            if (requestLocation) tip += "位置、";
            if (requestStorage) tip += "存储、";
            if (requestDevice) tip += "设备、";
            if (requestCamera) tip += "相机、";
            if (tip.endsWith("、")) {
                tip = tip.substring(0, tip.length() - 1);
            }
            tip += "权限。";
        }
        // Each ungranted type then adds one explanation line that ends in the Chinese semicolon
        // and a newline.
        tip += "\n";
        if (requestLocation)
            tip += "位置权限：" + "用于提供更准确的定位服务；" + "\n";
        if (requestStorage)
            tip += "存储权限：" + "用于存储地图、订单等相关文件；" + "\n";
        if (requestDevice)
            tip += "设备权限：" + "用于推送和安全风控；" + "\n";
        if (requestCamera)
            tip += "相机权限：" + "用于人脸识别接单、获取图片等服务；" + "\n";
        // Trimming runs in order: drop the last newline, then the last semicolon, then add a full
        // stop if none ends the text. With showFirst true and only the camera ungranted, the
        // result is the header ending in "相机权限。", a newline, and the camera line ending in "。"
        // instead of "；".
        if (tip.endsWith("\n")) {
            tip = tip.substring(0, tip.length() - 1);
        }
        if (tip.endsWith("；")) {
            tip = tip.substring(0, tip.length() - 1);
        }
        if (!tip.endsWith("。")) tip += "。";
        return tip;
    }

    public static void openAppSettings(@Nullable Context context) {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A null context makes requireNonNull throw, and the catch turns that into the same
            // toast as a missing settings screen.
            localIntent.setData(Uri.fromParts("package", Objects.requireNonNull(context).getPackageName(), null));
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(localIntent);
        } catch (NullPointerException | ActivityNotFoundException e) {
            ToastUtils.showShortToast("请手动跳转到设置界面进行权限管理");
        }
    }
}
