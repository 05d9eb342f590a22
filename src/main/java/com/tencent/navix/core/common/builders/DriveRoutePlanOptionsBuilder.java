/*
 * Collects drive route planning options into a key-value bundle: each builder setter stores its
 * argument under DriveRoutePlanOptions.Companion.keyName of one Attribute and returns the builder
 * for chaining. DriveRoutePlanOptionsImpl reads the same keys back and supplies a fixed default
 * when a key was never set. build hands out the very instance the setters wrote into, so builder
 * and result share state. The one getter with real logic, getPreLocations, falls back to recently
 * recorded locations from LocationRecorder when no pre-locations were supplied.
 */
package com.tencent.navix.core.common.builders;

import com.tencent.gaya.foundation.api.comps.models.OptionsModel;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.navix.api.model.NavGpsLocation;
import com.tencent.navix.api.plan.DriveRoutePlanOptions;
import com.tencent.navix.core.location.LocationRecorder;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters may be called in any order and any number of times; each writes only its own key, and
 * keys left unset fall back to the getter defaults.
 */
public class DriveRoutePlanOptionsBuilder implements DriveRoutePlanOptions.Builder {

    /**
     * Created along with the builder; every setter writes into it and build returns it, so setters
     * called after build still change that returned object.
     */
    public final DriveRoutePlanOptionsImpl options = new DriveRoutePlanOptionsImpl();

    @Override
    public DriveRoutePlanOptions.Builder multiRoute(boolean multiRoute) {
        // Scalar options go through set; the two list options further down use setObj instead, and
        // their getters read with getObj and a cast.
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.MultiRoute), multiRoute);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder webServiceRequestId(String webServiceRequestId) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.WebServiceRequestId), webServiceRequestId);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder avoidLimit(boolean avoidLimit) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidLimit), avoidLimit);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder initialNaviSessionID(String naviID) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.InitialNaviSessionID), naviID);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder priceOfKM(float priceOfKM) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.PriceOfKM), priceOfKM);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder priceOfMinute(float priceOfMinute) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.PriceOfMinute), priceOfMinute);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder setRequestSlice(int requestSlice) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.RequestSlice), requestSlice);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder truckOptions(DriveRoutePlanOptions.TruckOptions truckOptions) {
        // The TruckOptions object is stored as given; when this is never called, getTruckOptions
        // supplies a default built from TruckOptions.Companion.newBuilder().
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.TruckOptions), truckOptions);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder preferHighway(boolean preferHighway) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.Highway), preferHighway);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder preferShortTime(boolean preferShortTime) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.ShortTime), preferShortTime);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder preferBigRoad(boolean bigRoad) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.BigRoad), bigRoad);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder avoidHighway(boolean avoidHighway) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidHighway), avoidHighway);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder avoidToll(boolean avoidToll) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidToll), avoidToll);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder avoidCongestion(boolean avoidCongestion) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidCongestion), avoidCongestion);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder avoidCovidArea(boolean avoidCovidArea) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidCovidArea), avoidCovidArea);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder licenseNumber(String licenseNumber) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.LicenseNumber), licenseNumber);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder naviScene(int naviScene) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.NaviScene), naviScene);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder userId(String userId) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.UserID), userId);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder startRoadType(int startRoadType) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.StartRoadType), startRoadType);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder initialRouteID(String routeId) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.InitialRouteID), routeId);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder angle(float angle) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.Angle), angle);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder routeSearchRetryTimes(int retryTimes) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.RetryTimes), retryTimes);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder isGreenCar(boolean isGreenCar) {
        options.asBundle().set(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.GreenCar), isGreenCar);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder avoidAreaList(List<List<LatLng>> avoidAreaList) {
        // Stored with setObj; getAvoidAreaList reads it back with getObj and an unchecked cast,
        // and supplies no default for the unset case.
        options.asBundle().setObj(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidAreaList), avoidAreaList);
        return this;
    }

    @Override
    public DriveRoutePlanOptions.Builder preLocations(List<NavGpsLocation> locations) {
        // An empty or absent list here makes getPreLocations fill in recently recorded locations
        // instead, so passing an empty list does not mean no pre-locations.
        options.asBundle().setObj(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.PreLocations), locations);
        return this;
    }

    @Override
    public DriveRoutePlanOptions build() {
        // No validation or defaults are applied here; defaults come from the getters at read time.
        return options;
    }

    /**
     * Each getter reads the key its matching setter writes and passes the default that applies
     * when that key is absent.
     */
    public static class DriveRoutePlanOptionsImpl extends OptionsModel implements DriveRoutePlanOptions {

        @Override
        public boolean isMultiRoute() {
            // An unset multi-route option reads as true; together with isAvoidLimit, these are the
            // only two boolean options that default to true, and all others default to false.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.MultiRoute), true);
        }

        @Override
        public String getWebServiceRequestId() {
            // Unset string options read as an empty string. The same holds for the session ID,
            // license number, user ID and initial route ID.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.WebServiceRequestId), "");
        }

        @Override
        public boolean isAvoidLimit() {
            // Defaults to true like isMultiRoute, so limit avoidance stays on unless the builder
            // passed false.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidLimit), true);
        }

        @Override
        public String getInitialNaviSessionID() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.InitialNaviSessionID), "");
        }

        @Override
        public int getRequestSlice() {
            // Unset integer options such as request slice, navi scene and start road type read as
            // 0.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.RequestSlice), 0);
        }

        @Override
        public TruckOptions getTruckOptions() {
            // While the key is unset, the default TruckOptions is built anew on each read, so two
            // reads can return different instances.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.TruckOptions), DriveRoutePlanOptions.TruckOptions.Companion.newBuilder().build());
        }

        @Override
        public boolean isHighway() {
            // Preference flags default to false; a caller turns one on only by calling the
            // matching builder setter with true.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.Highway), false);
        }

        @Override
        public boolean isShortTime() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.ShortTime), false);
        }

        @Override
        public boolean isBigRoad() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.BigRoad), false);
        }

        @Override
        public boolean isAvoidHighwayEnabled() {
            // Avoidance of highways, tolls and congestion uses independent keys; setting one does
            // not clear another, and each reads false when unset.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidHighway), false);
        }

        @Override
        public boolean isAvoidTollEnabled() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidToll), false);
        }

        @Override
        public boolean isAvoidCongestionEnabled() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidCongestion), false);
        }

        @Override
        public String getLicenseNumber() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.LicenseNumber), "");
        }

        @Override
        public int getNaviScene() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.NaviScene), 0);
        }

        @Override
        public String getUserID() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.UserID), "");
        }

        @Override
        public int getStartRoadType() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.StartRoadType), 0);
        }

        @Override
        public String getInitialRouteID() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.InitialRouteID), "");
        }

        @Override
        public boolean isAvoidCovidArea() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidCovidArea), false);
        }

        @Override
        public int getAngle() {
            // An unset angle reads as -1 rather than 0, so a stored 0 stays distinguishable from
            // no angle at all.
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.Angle), -1);
        }

        @Override
        public boolean isGreenCar() {
            return asBundle().get(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.GreenCar), false);
        }

        @Override
        public List<List<LatLng>> getAvoidAreaList() {
            // No default is passed, so the result when never set is whatever getObj returns for a
            // missing key.
            return (List<List<LatLng>>) asBundle().getObj(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.AvoidAreaList));
        }

        @Override
        public List<NavGpsLocation> getPreLocations() {
            List<NavGpsLocation> preLocations = (List<NavGpsLocation>) asBundle().getObj(DriveRoutePlanOptions.Companion.keyName(DriveRoutePlanOptions.Attribute.PreLocations));
            // A missing list becomes a fresh ArrayList, so the fallback below has somewhere to add
            // to and the method never returns null.
            if (preLocations == null) {
                preLocations = new ArrayList<>();
            }
            // The fallback also runs for an empty list the caller did supply, and in that case it
            // appends into that same stored list object.
            if (preLocations.isEmpty()) {
                // Recent locations are read at call time, so the result depends on what the
                // recorder holds when this getter runs.
                List<TencentGeoLocation> locations = LocationRecorder.getInstance().getRecentLocations();
                // A null result from the recorder leaves the list empty rather than failing.
                if (locations != null) {
                    for (TencentGeoLocation location : locations) {
                        // Entries without an underlying location are skipped; for example, three
                        // recorded entries with one lacking a location yield two NavGpsLocation
                        // values.
                        if (location.getLocation() != null) {
                            // NavGpsLocation.from converts each recorded entry's underlying
                            // location into the API location type.
                            NavGpsLocation preLocation = NavGpsLocation.from(location.getLocation());
                            preLocations.add(preLocation);
                        }
                    }
                }
            }
            // Returns the supplied list unchanged when it had entries; otherwise it returns the
            // list built from the recorder, which may be empty.
            return preLocations;
        }
    }

}
