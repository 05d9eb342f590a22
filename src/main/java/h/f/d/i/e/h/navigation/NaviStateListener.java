package h.f.d.i.e.h.navigation;

import androidx.annotation.NonNull;

import com.evterix.dordetec.entity.NaviLocation;
import com.evterix.dordetec.nav.entity.DidaNaviPath;

import java.util.List;

/**
 * Interface for receiving navigation state updates.
 */
public interface NaviStateListener {
    /**
     * Shared sentinel of -99 for an int value that is not available; compare against this constant
     * rather than the literal.
     */
    int INVALID_VALUE = -99;

    void onNaviStart();

    void onNaviStop();

    void onArrive();

    void onReroute();

    void onProgress(int overviewCode, int naviCode);

    void onFinish();

    /**
     * Called when an error occurs during navigation.
     *
     * @param code the error code
     * @param msg the error message
     */
    void onError(int code, String msg);

    /**
     * The list is annotated non-null, so callers must pass a list, even an empty one.
     */
    void onRoutesUpdate(@NonNull List<DidaNaviPath> path);

    /**
     * @param location the updated location data
     */
    void onLocationUpdate(NaviLocation location);
}
