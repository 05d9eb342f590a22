/*
 * Holds one shared driver certification record in memory, backed by a JSON string in the
 * preference store. setCertifyInfo updates both copies, getCertifyInfo reloads from preferences
 * only when the memory copy is null, and reset drops just the memory copy so the next read goes
 * back to storage.
 */
package app.driver.cache;

import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;

import app.prefs.PrefStore;
import app.util3.GsonUtils;

/**
 * 司机认证资料在客户端的本地缓存。
 */
public class DriverLocalInfoStore {

    public static final String DRIVER_LOCAL_INFO_KEY = "driver_local_info";

    public TaxiCertifyInfoEntity certifyInfo;

    public DriverLocalInfoStore() {

    }

    public static final class InstanceHolder {
        public static final DriverLocalInfoStore INSTANCE = new DriverLocalInfoStore();

        public static DriverLocalInfoStore getInstance() {
            return INSTANCE;
        }
    }

    public static DriverLocalInfoStore getInstance() {
        return DriverLocalInfoStore.InstanceHolder.getInstance();
    }

    public void reset() {
        certifyInfo = null;
    }

    public void setCertifyInfo(TaxiCertifyInfoEntity taxiCertifyInfoEntity) {
        certifyInfo = taxiCertifyInfoEntity;
        PrefStore.getInstance().putString3(DRIVER_LOCAL_INFO_KEY, GsonUtils.toJson(taxiCertifyInfoEntity));
    }

    /**
     * Unlike reset, this also overwrites the stored string with the JSON of null.
     */
    public void clear() {
        setCertifyInfo(null);
    }

    public TaxiCertifyInfoEntity getCertifyInfo() {
        if (certifyInfo == null) {
            certifyInfo = GsonUtils.fromJson(PrefStore.getInstance().getString3(DRIVER_LOCAL_INFO_KEY, ""), TaxiCertifyInfoEntity.class);
        }
        return certifyInfo;
    }
}
