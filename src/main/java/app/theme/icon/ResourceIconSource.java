package app.theme.icon;

import com.evterix.dordetec.sctx.entity.USE_SDK;

import java.util.List;

/**
 * Icon source holding resource ids that loads no icons itself.
 */
public class ResourceIconSource implements IconSource {

    public ResourceIconSource(List<Integer> ids) {
        this.resIds = ids;
    }

    public List<Integer> resIds;

    public IconSource fallback;
    @Override
    public void setFallback(IconSource source) {
        this.fallback = source;
    }

    @Override
    public List<?> loadIcons(USE_SDK useSdk) {
        // A non-empty id list gives null and never consults the fallback; only a null or empty
        // list reaches the fallback.
        if (resIds != null && !resIds.isEmpty()) {//resIds not support
            return null;
        } else if (fallback != null) {
            return fallback.loadIcons(useSdk);
        } else {
            return null;
        }
    }
}
