/*
 * String constants used as keys and values in tracker event payloads, covering payload sections,
 * location, app start, pages, device identity and errors.
 */
package app.tracker.event;

public class TrackerKeys {

    /**
     * Keys for the top-level payload sections; BASE_INFO uses a hyphen where the others use
     * underscores, so the spelling must match whatever reads the payload.
     */
    public static final String BASE_INFO = "base-info";

    public static final String E_INFO = "e_info";

    public static final String ENV_INFO = "env_info";

    public static final String NET = "net";

    public static final String LAT = "lat";

    public static final String LNG = "lng";

    public static final String EXTRA = "extra";

    public static final String TYPE = "type";

    public static final String COLD_START = "cold_start";

    public static final String HOT_START = "hot_start";

    /**
     * TrackerFacade's page events map PAGE_EVENT_KEY to PAGE_START or PAGE_END, and PAGE_TYPE to
     * PAGE_VALUE.
     */
    public static final String PAGE_TYPE = "page_type";

    public static final String PAGE_START = "page_start";

    public static final String PAGE_END = "page_end";

    public static final String PAGE_VALUE = "page";

    public static final String PAGE_EVENT_KEY = "page_event";

    public static final String VERSION = "version";

    public static final String BLANK_INFO_KEY = "";
    public static final String BLANK_ENV_KEY = "";
    public static final String BLANK_ENV_EXTRA_KEY = "";
    public static final String BLANK_ID_KEY = "";

    public static final String DEVICE_ID = "deviceId";

    public static final String UDID = "udid";

    public static final String LAST_UDID = "last_udid";

    public static final String IMEI = "imei";

    public static final String IMSI = "imsi";

    public static final String MAC = "mac";

    public static final String IDFA = "idfa";

    public static final String PKG = "pkg";

    public static final String MODEL = "model";

    public static final String ANDROID = "android";

    public static final String ROOT = "root";

    public static final String EXTRA_VERSION = "extra_version";

    public static final String NEED_UPLOAD_PERFORM = "need_upload_perform";

    /**
     * Key under which TrackerFacade's onNetError and onError store the error text.
     */
    public static final String ERR_KEY = "err";

    public static final String BLANK_PAGE_KEY = "";
    public static final String BLANK_PKG_KEY = "";
    public static final String BLANK_APP_KEY = "";
    public static final String BLANK_MODEL_KEY = "";
    public static final String BLANK_VERSION_KEY = "";
    public static final String BLANK_ROOT_KEY = "";
    public static final String BLANK_DEVICE_KEY = "";
    public static final String BLANK_EXTRA_KEY = "";
    public static final String BLANK_EXTRA_TYPE_KEY = "";
    public static final String BLANK_EXTRA_DATA_KEY = "";
    public static final String HOT_ID = "hot_id";
    public static final String COLD_ID = "cold_id";

}
