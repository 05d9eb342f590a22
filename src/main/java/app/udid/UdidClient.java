/*
 * A shared holder of identifier switches and an optional logger. The flags object can be replaced
 * whole or changed field by field, and all four switches start on. log forwards text only when a
 * logger is set and the text is not empty.
 */
package app.udid;

import android.text.TextUtils;

/**
 * Settings of the device-id collection: which device identifiers DeviceUtils may read, and the
 * logger its steps go to.
 */
public class UdidClient {
    public static final UdidClient INSTANCE = new UdidClient();

    public static UdidClient getInstance() {
        return INSTANCE;
    }

    public Flags flags = new Flags();
    public Logger2 logger;

    public static final class Flags {
        public boolean androidIdEnabled = true;
        public boolean imeiEnabled = true;
        public boolean imsiEnabled = true;
        public boolean macEnabled = true;

        public boolean isAndroidIdEnabled() {
            return androidIdEnabled;
        }

        public boolean isImeiEnabled() {
            return imeiEnabled;
        }

        public boolean isImsiEnabled() {
            return imsiEnabled;
        }

        public boolean isMacEnabled() {
            return macEnabled;
        }
    }

    public Flags getFlags() {
        return flags;
    }

    /**
     * Stores the given object as it is; passing null makes getFlags return null.
     */
    public void setFlags(Flags flags) {
        this.flags = flags;
    }

    public void setLogger(Logger2 logger) {
        this.logger = logger;
    }

    public void log(String text) {
        if (logger != null && !TextUtils.isEmpty(text)) {
            logger.log(text);
        }
    }
}
