/*
 * Callbacks for the whole site detail response being refreshed, changed or cleared; each receives
 * a non-null TogetherRideSiteDetailResp.
 */
package app.carsharing.site;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;

public interface SiteDetailListener {
   
   /**
    * 详情刷新完毕
    */
   void onDetailRefreshed(@NonNull TogetherRideSiteDetailResp detailResp);
   
   /**
    * 详情变化
    */
   void onDetailChanged(@NonNull TogetherRideSiteDetailResp updatedDetailResp);
   
   /**
    * 详情清空
    */
   void onDetailCleared(@NonNull TogetherRideSiteDetailResp rideDetailResp);
}
