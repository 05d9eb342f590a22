package app.theme.icon;

import com.evterix.dordetec.sctx.entity.USE_SDK;

import java.util.List;

/**
 * Chain of icon providers, where each may pass the work to a fallback source.
 */
public interface IconSource {

    void setFallback(IconSource source);

    List<? extends Object> loadIcons(USE_SDK useSdk);
}
