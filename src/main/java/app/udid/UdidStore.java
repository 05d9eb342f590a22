package app.udid;

import android.content.Context;

import com.evterix.deviceudid.store.UUDIDStorageSDCard;

/**
 * Reads the device id as stored on the device (the cache-dir copy), independent of the copy held
 * in memory, so a request can report both.
 */
public class UdidStore {
    public final Context context;
    public final UUDIDStorageSDCard storage = new UUDIDStorageSDCard(UUDIDStorageSDCard.StoreLocation.CACHE);

    public UdidStore(Context context) {
        this.context = context;
    }

    /** The stored id, "" when none is stored. */
    public String read() {
        String uuid = storage.getUuid(context);
        return uuid == null ? "" : uuid;
    }
}
