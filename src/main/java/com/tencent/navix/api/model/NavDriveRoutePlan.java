/*
 * Route plan for driving: the constructor fixes the travel mode to TravelModeDriving. Plain
 * setters and getters carry the route-id search flag, the custom route reason and the end adsorb
 * strategy.
 */
package com.tencent.navix.api.model;

public class NavDriveRoutePlan extends NavRoutePlan<NavDriveRoute> {
    /**
     * Int flag that stays 0 until set. customRouteReason likewise stays null until its setter is
     * called.
     */
    public int isSearchByRouteIDWorking; //是否按路线id算路生效
    public NavDriveCustomRouteReason customRouteReason; // 自定义路线原因
    public int mHitEndAdsorbExtStrategy = 0;

    public NavDriveRoutePlan() {
        super(NavRouteReqParam.TravelMode.TravelModeDriving);
    }

    /**
     * 自定义路线原因
     */
    public NavDriveCustomRouteReason getCustomRouteReason() {
        return customRouteReason;
    }

    public int getHitEndAdsorbExtStrategy() {
        return mHitEndAdsorbExtStrategy;
    }

    public int getIsSearchByRouteIDWorking() {
        return isSearchByRouteIDWorking;
    }

    /**
     * 自定义路线原因
     */
    public void setCustomRouteReason(NavDriveCustomRouteReason customRouteReason) {
        this.customRouteReason = customRouteReason;
    }

    public void setHitEndAdsorbExtStrategy(int mHitEndAdsorbExtStrategy) {
        this.mHitEndAdsorbExtStrategy = mHitEndAdsorbExtStrategy;
    }

    public void setIsSearchByRouteIDWorking(int isSearchByRouteIDWorking) {
        this.isSearchByRouteIDWorking = isSearchByRouteIDWorking;
    }
}
