package app.location.provider;

import com.evterix.dordetec.location.entity.DDLocation;

/** A source of location fixes the app's location provider runs (the Tencent locating SDK or the mock provider). */
public interface LocationSource {

    DDLocation getLocation();

    void pause();

    void resume();

    void restart();

    void startMock();

    void stopMock();
}
