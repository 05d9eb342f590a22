/*
 * Location service contract: callers register plain or position-matched observers, manage
 * geofences with PendingIntents, and tune the anti-mock, cell-info, first-update expiry and
 * offline database settings. Config carries the position-matching options and is built through its
 * Builder.
 */
package com.tencent.navix.api.location;

import android.app.PendingIntent;

import com.tencent.map.geolocation.TencentGeofence;

public interface LocationApi {
    enum LocationMatchType {
        NORMAL,
        CRUISE,
    }

    /**
     * Immutable pair of update interval and match type, passed along with PosMatchLocationObserver
     * registrations.
     */
    class Config {
        public final int intervalTime;
        public final LocationMatchType type;

        public Config(int intervalTime, LocationMatchType type) {
            this.intervalTime = intervalTime;
            this.type = type;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getIntervalTime() {
            return intervalTime;
        }

        public LocationMatchType getMatchType() {
            return type;
        }

        public static class Builder {
            /**
             * These are the defaults when a setter is not called: interval 1000 and NORMAL
             * matching.
             */
            public int intervalTime = 1000;
            public LocationMatchType type = LocationMatchType.NORMAL;

            public Builder() {
            }

            /**
             * Copies the current builder values, so later setter calls on the same builder do not
             * change Configs that were already built.
             */
            public Config build() {
                return new Config(intervalTime, type);
            }

            public Builder setIntervalTime(int intervalTime) {
                this.intervalTime = intervalTime;
                return this;
            }

            public Builder setMatchType(LocationMatchType type) {
                this.type = type;
                return this;
            }
        }
    }

    void setEnableAntiMock(boolean enable);

    void setFirstPoiUpdateExpirationTime(int expirationTime);

    void addLocationObserver(GeoLocationObserver listener, int interval);

    void addLocationObserver(PosMatchLocationObserver listener, Config config);

    void removeLocationObserver(GeoLocationObserver listener);

    void setCellInfoGetInterval(int interval);

    void addFence(TencentGeofence geofence, PendingIntent pendingIntent);

    void removeFence(String fenceId);

    void removeFence(TencentGeofence geofence);

    void setOfflineDBSize(int size);
}
