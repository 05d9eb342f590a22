// Stand-in for the Tencent location SDK's TencentLocation: one fix as the location SDK reports it.
package com.tencent.map.geolocation;

public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    /** Metres per second. */
    float getSpeed();

    /** Metres. */
    float getAccuracy();

    /** Degrees of travel. */
    float getBearing();

    /** Degrees the device points to; NaN when unknown. */
    double getDirection();

    double getAltitude();

    long getTime();

    String getProvider();

    String getFusionProvider();

    /** Motion state, or null when not known. */
    Motion getMotion();

    interface Motion {
        int getMainType();

        double getMainConfidence();
    }
}
