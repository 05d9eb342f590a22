package app.im.aidl;

/**
 * Process-wide settings of the IM service, set by {@link DidaIMManager#init}.
 */
public class IMManager {
    /** 1 passenger/carpool app, 2 driver (taxi) app. */
    public static int appType;
    /** Small icon resource of the foreground notification, 0 for none. */
    public static int smallIconRes;
    /** Large icon resource of the foreground notification, 0 for none. */
    public static int largeIconRes;
}
