/*
 * Callbacks for site-level events: a site updated, its ride list changed, rides moved to another
 * site, and arrival at or departure from a site. Every callback passes the affected site together
 * with the detail response it belongs to. The list-change and move callbacks also pass the updated
 * site lists, with a move giving both source and destination lists. All parameters are marked
 * non-null.
 */
package app.carsharing.site;

import androidx.annotation.NonNull;

import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;

import java.util.List;

public interface SiteEventListener {
   
   /**
    * 站点已更新
    */
   void onSiteUpdated(@NonNull TogetherRideSiteEntity updatedSite, @NonNull TogetherRideSiteDetailResp updatedDetailResp);
   
   /**
    * 站点内行程列表已更新
    */
   void onSiteRidesChanged(@NonNull TogetherRideSiteEntity updatedSite, @NonNull TogetherRideSiteDetailResp updatedDetailResp, @NonNull List<TogetherRideSiteEntity> updatedSites);
   
   /**
    * 行程转至另一站点
    */
   void onSiteRidesMoved(@NonNull TogetherRideSiteEntity updatedSite, @NonNull TogetherRideSiteDetailResp updatedDetailResp, @NonNull List<TogetherRideSiteEntity> updatedFromSites, @NonNull List<TogetherRideSiteEntity> updatedToSites);
   
   /**
    * 到站成功
    */
   void onSiteArrived(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp detailResp);
   
   /**
    * 离站成功
    */
   void onSiteDeparted(@NonNull TogetherRideSiteEntity site, @NonNull TogetherRideSiteDetailResp detailResp);
}
