/*
 * Callback that receives a location fix, which may be null.
 */
package app.location.callback;

import androidx.annotation.Nullable;

import com.evterix.dordetec.location.entity.DDLocation;

public interface LocationCallback {
    void onLocation(@Nullable DDLocation ddLocation);
}
