package app.im.aidl;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.evterix.imlib.DidaIMService;

import app.im.log.Logger2;

/**
 * Entry of the IM library: process setup and binding of {@link DidaIMService}.
 */
public class DidaIMManager {

    public static void init(Context context, boolean debug, int appType) {
        IMManager.appType = appType;
        Logger2.init(context.getApplicationContext(), appType, debug);
    }

    /**
     * Starts and binds the IM service. newIm goes to the service as the "key_new_im" extra.
     */
    public static boolean bindServiceWithMode(Context context, ServiceConnection connection, boolean newIm) {
        Intent intent = new Intent(context, DidaIMService.class);
        intent.putExtra("key_new_im", newIm);
        try {
            context.startService(intent);
        } catch (Exception ignored) {
            // not allowed in the background; binding still creates the service
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
