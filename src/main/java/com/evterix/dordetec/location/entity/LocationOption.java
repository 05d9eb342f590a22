package com.evterix.dordetec.location.entity;

import com.evterix.dordetec.map.model.TYPE;

/** How the location provider works: collect interval, cache life, filter, mock locations, providers. */
public class LocationOption {

    /** Seconds between collected fixes. */
    private int collectFreq;
    /** Milliseconds between fixes asked of the locating SDK. */
    private int locationFreq;
    private long cacheValidTime;
    private int filterMode;
    private boolean useMockLocation;
    private boolean needGDProvider;
    private boolean needAddress;
    private boolean needSensor;
    private TYPE locationServiceType = TYPE.TENCENT;

    public static Builder newBuild(int collectFreq) {
        return new Builder(collectFreq);
    }

    /** The option of the car pool app: a fix every 5 seconds, cache valid for 5 minutes. */
    public static Builder getDefaultCarPoolOption() {
        return newBuild(5).setCacheAliveTime(5 * 60 * 1000);
    }

    public int getCollectFreq() {
        return collectFreq;
    }

    public int getLocationFreq() {
        return locationFreq;
    }

    /** Sets the collect interval, in milliseconds. */
    public void updateCollectInterval(int intervalMillis) {
        this.locationFreq = intervalMillis;
        this.collectFreq = intervalMillis / 1000;
    }

    public long getCacheValidTime() {
        return cacheValidTime;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public boolean isUseMockLocation() {
        return useMockLocation;
    }

    public void setUseMockLocation(boolean useMockLocation) {
        this.useMockLocation = useMockLocation;
    }

    public boolean isNeedGDProvider() {
        return needGDProvider;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public boolean isNeedSensor() {
        return needSensor;
    }

    public TYPE getLocationServiceType() {
        return locationServiceType;
    }

    public static class Builder {
        private final LocationOption option = new LocationOption();

        Builder(int collectFreq) {
            option.collectFreq = collectFreq;
            option.locationFreq = collectFreq * 1000;
        }

        public Builder setNeedGDProvider(boolean need) {
            option.needGDProvider = need;
            return this;
        }

        public Builder setNeedAddress(boolean need) {
            option.needAddress = need;
            return this;
        }

        public Builder setNeedSensor(boolean need) {
            option.needSensor = need;
            return this;
        }

        public Builder setLocationServiceType(TYPE type) {
            option.locationServiceType = type;
            return this;
        }

        /** How long a cached fix stays valid, in milliseconds. */
        public Builder setCacheAliveTime(long millis) {
            option.cacheValidTime = millis;
            return this;
        }

        public LocationOption build() {
            return option;
        }
    }
}
