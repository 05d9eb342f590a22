/*
 * Singleton that keeps a random UUID string as the device id. initStrict looks for it first in the
 * cache-directory store, then in preferences, and generates a new one only when both are empty.
 * The value it finds or creates is copied into the other store, with cache writes running on the
 * executor. getUdid runs initStrict lazily while the id is empty. When a Logger2 is set, log
 * appends the current id, the init state and this instance's hash to every message.
 */
package app.udid;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.evterix.deviceudid.store.UUDIDStorageSDCard;

import app.booster.ThreadPools;
import app.storage.UuidPrefs;
import app.storage.UuidStore;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

public class DidaUuid {

    public static final String TAG = "DidaUUDID";

    public static DidaUuid INSTANCE = new DidaUuid();

    public static DidaUuid getInstance() {
        return INSTANCE;
    }

    public boolean initialized = false;
    public String packageName;
    public Context context;
    /**
     * Decides what getUdid does when init never ran: true throws, false returns an empty string.
     */
    public boolean strictMode = false;

    public String uuid;
    /**
     * The preferences value that was overwritten because the cache held a different id; it stays
     * null otherwise.
     */
    public String savedUuid;

    public UdidStore store;
    public Logger2 logger;
    public UuidStore cacheStorage = new UUDIDStorageSDCard(UUDIDStorageSDCard.StoreLocation.CACHE);
    public UuidStore prefStorage = new UuidPrefs();
    public ExecutorService executor = ThreadPools.newThreadPool(4, "\u200bcom.evterix.deviceudid.DidaUUDID");

    public Flags flags;

    /**
     * Object's identity hash, taken at construction and appended to each log line so entries from
     * different instances can be told apart.
     */
    public int instanceHash;

    public static final class Flags {
        public boolean logEnabled = true;
        public boolean cacheEnabled = true;
        public boolean syncEnabled = true;
        public boolean verbose = false;

        public boolean getLogEnabled() {
            return logEnabled;
        }

        public boolean getCacheEnabled() {
            return cacheEnabled;
        }

        public boolean getSyncEnabled() {
            return syncEnabled;
        }

        public boolean getVerbose() {
            return verbose;
        }

        public void setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
        }

        public void setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
        }

        public void setSyncEnabled(boolean syncEnabled) {
            this.syncEnabled = syncEnabled;
        }

        public void setVerbose(boolean verbose) {
            this.verbose = verbose;
        }
    }

    public DidaUuid() {
        instanceHash = hashCode();
    }

    private void generateUuid() {
        // randomUUID yields the 36-character hyphenated form, for example 8-4-4-4-12 hex digits.
        uuid = UUID.randomUUID().toString() ;
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void syncUuidToCache() {
        // Runs asynchronously and reads uuid when it runs, so it writes whatever value the field
        // holds at that time.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                log("syncing udid into Cache dir ...");
                cacheStorage.saveUuid(uuid, context);
            }
        });
    }

    public String getSavedUuid() {
        return savedUuid;
    }

    public UdidStore getStore() {
        if (store == null) {
            store = new UdidStore(context);
        }
        return store;
    }

    public String getUdid() {
        if (context == null) {
            log("getUDID->mContext==null");
            if (strictMode) {
                throw new RuntimeException("init must call first");
            } else {
                return "";
            }
        }
        if (TextUtils.isEmpty(uuid)) {
            log("excuse init ->");
            // context came from getApplicationContext, so this cast relies on that being the
            // Application; packageName and strictMode from the first call are reused.
            initStrict((Application) context, packageName, strictMode);
        }
        if (TextUtils.isEmpty(uuid)) {
            log("udid判读为null了"
                    + "\t" + " 是否为主线程:" + "\t" + isMainThread()
                    + "\t" + " thread name:" + "\t" + (Thread.currentThread().getName()));
        }
        return uuid;
    }

    public void setFlags(Flags flags) {
        this.flags = flags;
    }

    public boolean hasStoragePermission() {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                packageName) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public Flags getFlags() {
        return flags;
    }

    public void setLogger(Logger2 logger) {
        this.logger = logger;
    }

    public void init(Application application, String packageName) {
        initStrict(application, packageName, false);
    }

    /**
     * Looks for the id in the cache dir first, then in shared preferences,
     * and generates a new one if neither has it.
     */
    public void initStrict(Application application, String packageName, boolean strictMode) {
        log("execute init -> "
                + "\t" + "isMainThread:" + "\t" + isMainThread()
                + "\t" + " thread_name:" + "\t" + (Thread.currentThread().getName()));
        // The store is created before the initialized check, so it is set on every call.
        if (store == null) {
            store = new UdidStore(application.getApplicationContext());
        }
        if (initialized) {
            log("valueFilled -> true");
            return;
        }
        this.context = application.getApplicationContext();
        this.packageName = packageName;
        this.strictMode = strictMode;

        UuidStore storeInSharedPref = prefStorage;
        // Preferences are read first so their value can be compared with the cache value below.
        String udidInSp = storeInSharedPref.getUuid(context);
        log("found udidInSp in storeInSharedPref.getSignInfo(): \t" + udidInSp);
        // The assignment leaves the cache value, possibly null or empty, in uuid; the else branch
        // then overwrites it.
        if (!TextUtils.isEmpty(uuid = cacheStorage.getUuid(context))) {
            log("found udid in app dir");
            initialized = true;
            // The cache value wins. For example, if the cache holds "A" and preferences hold "B",
            // uuid becomes "A", savedUuid becomes "B", and preferences are rewritten to "A".
            if (!uuid.equals(udidInSp)) {
                savedUuid = udidInSp;
                storeInSharedPref.saveUuid(uuid, context);
                log("storeInDownloadDir.getSignInfo\t->\tstoreInSharedPref.saveSignInfo");
            }
        } else {
            // initialized stays false in this branch and the next, so a later initStrict call
            // repeats the lookup; by then the cache sync may have finished.
            if (!TextUtils.isEmpty(uuid = storeInSharedPref.getUuid(context))) {
                log("found udid in SharedPreference");
                syncUuidToCache();
            } else {
                log("generate new udid");
                generateUuid();
                // Preferences are written synchronously before the cache sync is queued, so an
                // immediate second call finds the new id in preferences instead of generating
                // another.
                storeInSharedPref.saveUuid(uuid, context);
                log("calcUDID after\t->\tstoreInSharedPref.saveSignInfo");
                syncUuidToCache();
            }
        }
    }

    public boolean hasPhoneStatePermission() {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE",
                packageName) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public void log(String log) {
        if (logger != null && !TextUtils.isEmpty(log)) {
            // For example, "generate new udid" is sent as "generate new udid\tudid :
            // null\tvalueFilled-> false\thashCode: 12345" when the hash is 12345.
            log += "\t" + "udid" + " : " + uuid + "\t" + "valueFilled" + "-> " + initialized + "\t" + "hashCode:" + " " + instanceHash;
            logger.log(log);
        }
    }
}
