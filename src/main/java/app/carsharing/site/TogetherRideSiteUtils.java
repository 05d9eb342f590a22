/*
 * Stateless static queries over a shared-ride detail response, whose site list holds sites that
 * each hold a ride list. Methods walk the sites in list order, then each site's rides, and filter
 * by site or ride status to return matches, counts, ids, sums or names. Methods taking a @Nullable
 * argument return 0 or null for a missing response or an empty site list, while most others expect
 * non-null site and ride lists. Ride-status filters, except in getActiveRides, go through
 * TaxiRideUtils.getStatusTransition against a reference status; nameSites is the only method that
 * changes its input.
 */
package app.carsharing.site;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.LatLng;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.model.TogetherRideOperateResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteDetailResp;
import com.belralor.taxidriver.carsharing.model.TogetherRideSiteEntity;
import com.belralor.taxidriver.entity.MapPointEntity;

import app.ad.util.CollectionUtils;
import app.taxi.voice.prompt.TaxiRideUtils;
import app.util3.UtilBase;

import java.util.ArrayList;
import java.util.List;

public final class TogetherRideSiteUtils extends UtilBase {
   /**
    * 获取 status=5 的站点
    */
   public static TogetherRideSiteEntity findSiteInProgress(@NonNull TogetherRideSiteDetailResp detailResp) {
      // Returns the first status 5 site in list order, or null if there is none.
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         if (site.getStatus() == 5) {
            return site;
         }
      }
      return null;
   }
   
   /**
    * 获取当前站点（status=2|3，否则首个 status=1）
    */
   @Nullable
   public static TogetherRideSiteEntity findCurrentSite(@NonNull TogetherRideSiteDetailResp detailResp) {
      TogetherRideSiteEntity ongoing = null;
      // A status 2 or 3 site wins wherever it appears; for example, statuses [1, 1, 3] return the
      // third site, while [4, 1, 1] return the second.
      for (TogetherRideSiteEntity c : detailResp.getSiteList()) {
         if (c.getStatus() == 2 || c.getStatus() == 3) {
            // status 为 2 或 3 的站点为当前站点
            return c;
         } else if (c.getStatus() == 1 && ongoing == null) {
            ongoing = c;
         }
      }
      // 否则取首个 status 为 1 的站点
      return ongoing;
   }
   
   /**
    * 获取【状态不小于 10】的行程
    */
   @NonNull
   public static List<TogetherRideEntity> getRidesFromStatus10(@NonNull TogetherRideSiteDetailResp detailResp) {
      List<TogetherRideEntity> list = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         for (TogetherRideEntity c : site.getRideList()) {
            // Keeps a ride when getStatusTransition against 10 returns zero or more; sites and
            // rides keep their list order.
            if (TaxiRideUtils.getStatusTransition(c.getStatus(), 10) >= 0) list.add(c);
         }
      }
      return list;
   }
   
   /**
    * 获取所有同乘行程id
    */
   public static List<Long> getRideIds(@NonNull TogetherRideSiteDetailResp detailResp) {
      List<Long> list = new ArrayList<>();
      // Ids follow site order, then ride order, and duplicates are kept.
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         for (TogetherRideEntity c : site.getRideList()) {
            list.add(c.getRideId());
         }
      }
      return list;
   }
   
   /**
    * 获取同乘行程列表
    */
   public static List<TogetherRideEntity> getAllRides(@NonNull TogetherRideSiteDetailResp detailResp) {
      List<TogetherRideEntity> list = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         // Adds the ride objects themselves, so callers see the same entities the response holds.
         list.addAll(site.getRideList());
      }
      return list;
   }
   
   /**
    * 详情 status=30 时，获取 status=10 的行程，否则返回 null
    */
   @Nullable
   public static List<TogetherRideEntity> getActiveRides(@Nullable TogetherRideSiteDetailResp detailResp) {
      // Returns null, not an empty list, when there is no response, the site list is empty or the
      // detail status is not 30. If the status is 30 but no ride qualifies, the result is an empty
      // list.
      if (detailResp == null || CollectionUtils.isEmpty(detailResp.getSiteList())) return null;
      if (detailResp.getStatus() != 30) return null;
      
      List<TogetherRideEntity> list = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         for (TogetherRideEntity c : site.getRideList()) {
            // Compares the ride status directly with 10, unlike the other ride filters, and skips
            // null rides.
            if (c != null && c.getStatus() == 10) list.add(c);
         }
      }
      return list;
   }
   
   /**
    * 累计行程数
    */
   public static int countAllRides(@Nullable TogetherRideSiteDetailResp detailResp) {
      if (detailResp == null || CollectionUtils.isEmpty(detailResp.getSiteList())) return 0;
      int sum = 0;
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         // Sites whose ride list is null or empty add nothing; for example, sites holding 2, 0 and
         // 3 rides give 5.
         if (!CollectionUtils.isEmpty(site.getRideList())) {
            sum += site.getRideList().size();
         }
      }
      return sum;
   }
   
   /**
    * 累计接驾人数
    */
   public static int countPassengers(@Nullable TogetherRideSiteDetailResp detailResp) {
      if (detailResp == null || CollectionUtils.isEmpty(detailResp.getSiteList())) return 0;
      int sum = 0;
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         // Sums the per-site people count, not the people counts of the rides.
         sum += site.getPeopleNum();
      }
      return sum;
   }
   
   /**
    * 获取【status=4】的站点列表
    */
   public static List<TogetherRideSiteEntity> getSitesWithStatus4(@NonNull TogetherRideSiteDetailResp detailResp) {
      List<TogetherRideSiteEntity> list = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         if (site.getStatus() == 4) {
            list.add(site);
         }
      }
      return list;
   }
   
   /**
    * 累计站点数
    */
   public static int countSites(@NonNull TogetherRideSiteDetailResp detailResp) {
      ArrayList<TogetherRideSiteEntity> sites = detailResp.getSiteList();
      // Unlike most methods here, this one tolerates a null site list and returns 0 for it.
      return sites != null ? sites.size() : 0;
   }
   
   /**
    * 【status=5】的行程人数
    */
   public static int countPassengersStatus5(@NonNull TogetherRideSiteDetailResp detailResp) {
      int sum = 0;
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         for (TogetherRideEntity r : site.getRideList()) {
            // Adds a ride's people count only when getStatusTransition against 5 returns exactly
            // 0.
            if (TaxiRideUtils.getStatusTransition(r.getStatus(), 5) == 0) {
               sum += r.getPeopleNum();
            }
         }
      }
      return sum;
   }
   
   /**
    * 获取【status=5】的行程列表
    */
   public static List<TogetherRideEntity> getRidesWithStatus5(@NonNull TogetherRideSiteDetailResp detailResp) {
      List<TogetherRideEntity> list = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         for (TogetherRideEntity r : site.getRideList()) {
            if (TaxiRideUtils.getStatusTransition(r.getStatus(), 5) == 0) {
               list.add(r);
            }
         }
      }
      return list;
   }
   
   /**
    * 获取【status=1】的站点列表
    */
   @NonNull
   public static List<TogetherRideSiteEntity> getSitesWithStatus1(@NonNull TogetherRideSiteDetailResp detailResp) {
      List<TogetherRideSiteEntity> list = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         if (site.getStatus() == 1) {
            list.add(site);
         }
      }
      return list;
   }
   
   /**
    * 整理站点名称
    */
   public static void nameSites(@Nullable TogetherRideSiteDetailResp detailResp) {
      if (detailResp == null) return;
      ArrayList<TogetherRideSiteEntity> siteList = detailResp.getSiteList();
      if (!CollectionUtils.isEmpty(siteList)) {
         // Names come from list position, so null entries are skipped but still use up an index.
         // For [A, null, B], A is named with the numeral for one and B with the numeral for three;
         // toChineseNumeral also gives a fourth or later site the numeral for three.
         for (int i = 0; i < siteList.size(); i++) {
            TogetherRideSiteEntity target = siteList.get(i);
            if (target != null) {
               target.setName("站点" + TogetherRideSiteUtils.toChineseNumeral(i + 1));
            }
         }
      }
   }
   
   /**
    * 获取除该站点外【状态小于 10】的行程
    */
   @NonNull
   public static List<TogetherRideEntity> getPendingRidesExcept(@NonNull TogetherRideSiteDetailResp detailResp, @Nullable TogetherRideSiteEntity thisSite) {
      List<TogetherRideEntity> pendingRides = new ArrayList<>();
      for (TogetherRideSiteEntity site : detailResp.getSiteList()) {
         // Compares by reference, so thisSite must be the same instance taken from this response;
         // a null thisSite excludes no site.
         if (site == thisSite) continue;
         for (TogetherRideEntity c : site.getRideList()) {
            if (TaxiRideUtils.getStatusTransition(c.getStatus(), 10) < 0) pendingRides.add(c);
         }
      }
      return pendingRides;
   }
   
   /**
    * 获取该站点【状态小于 10】的行程列表
    */
   @NonNull
   public static List<TogetherRideEntity> getPendingRides(@NonNull TogetherRideSiteEntity site) {
      List<TogetherRideEntity> pendingRides = new ArrayList<>();
      for (TogetherRideEntity r : site.getRideList()) {
         // Keeps rides for which getStatusTransition against 10 is negative, in ride order.
         if (TaxiRideUtils.getStatusTransition(r.getStatus(), 10) < 0) {
            pendingRides.add(r);
         }
      }
      return pendingRides;
   }
   
   /**
    * Returns two sums: index 1 totals every ride price, and index 0 totals only rides that pass
    * the status 6 or 11 check. For prices "10.5" and "4" where only the first passes, the result
    * is [10.5, 14.5]. Prices are parsed with Float.parseFloat, so a non-numeric price throws
    * NumberFormatException.
    */
   @NonNull
   public static float[] getPriceTotals(@NonNull TogetherRideOperateResp siteOperateResp) {
      // 0 = status 为 6 或 11 的行程价格之和，1 = 所有行程价格之和
      float[] results = new float[2];
      for (TogetherRideEntity c : siteOperateResp.getRideList()) {
         results[1] += Float.parseFloat(c.getPrice());
         if (TaxiRideUtils.getStatusTransition(c.getStatus(), 6) == 0 || TaxiRideUtils.getStatusTransition(c.getStatus(), 11) == 0) {
            results[0] += Float.parseFloat(c.getPrice());
         }
      }
      return results;
   }
   
   /**
    * Ids in the site's ride order; an empty ride list gives an empty list.
    */
   public static List<Long> getRideIdsOfSite(@NonNull TogetherRideSiteEntity site) {
      List<Long> list = new ArrayList<>();
      for (TogetherRideEntity r : site.getRideList()) {
         list.add(r.getRideId());
      }
      return list;
   }
   
   // 获取 待接人数（status lessThan 10）
   public static int countPendingPassengers(@NonNull TogetherRideSiteEntity site) {
      int sum = 0;
      for (TogetherRideEntity r : site.getRideList()) {
         // Adds the people count of each ride for which getStatusTransition against 10 is
         // negative.
         if (TaxiRideUtils.getStatusTransition(r.getStatus(), 10) < 0) {
            sum += r.getPeopleNum();
         }
      }
      return sum;
   }
   
   // 行程个数
   public static int countOperateRides(@Nullable TogetherRideOperateResp siteOperateResp) {
      // A null response or a null or empty ride list both count as 0.
      if (siteOperateResp == null || CollectionUtils.isEmpty(siteOperateResp.getRideList())) {
         return 0;
      }
      return siteOperateResp.getRideList().size();
   }
   
   // 获取昵称连接
   public static String joinPassengerNames(@NonNull TogetherRideSiteEntity site) {
      StringBuilder nameBuilder = new StringBuilder();
      ArrayList<TogetherRideEntity> rideList = site.getRideList();
      int size = rideList.size();
      // Puts the separator only between names; three rides give three names with two separators,
      // and an empty ride list gives an empty string.
      for (int i = 0; i < size; i++) {
         nameBuilder.append(rideList.get(i).getPassengerNickName());
         if (i != size - 1) nameBuilder.append("、");
      }
      return nameBuilder.toString();
   }
   
   /**
    * Returns null when the site has no position; the coordinates are strings parsed with
    * Double.parseDouble, so a non-numeric value throws NumberFormatException.
    */
   @Nullable
   public static LatLng getSiteLatLng(@NonNull TogetherRideSiteEntity site) {
      MapPointEntity pos = site.getPos();
      if (pos != null) {
         return new LatLng(Double.parseDouble(pos.latitude), Double.parseDouble(pos.longitude));
      } else {
         return null;
      }
   }
   
   /**
    * 输入数字 1、2、3，返回对应中文。其他数字返回"三"
    */
   public static String toChineseNumeral(@IntRange(from = 1, to = 3) int num) {
      // Anything other than 1 or 2, including 0 or values above 3, falls through to the numeral
      // for three.
      if (num == 1) {
         return "一";
      } else if (num == 2) {
         return "二";
      } else {
         return "三";
      }
   }
   
   /**
    * 将 status 转换为 step
    */
   public static int mapStatusToStep(int status) {
      int step;
      // Statuses 3 and 4 share step 3, and any status outside 1 to 6 maps to step 0; for example,
      // status 5 gives step 4.
      switch (status) {
         case 1:
            step = 1;
            break;
         case 2:
            step = 2;
            break;
         case 3:
         case 4:
            step = 3;
            break;
         case 5:
            step = 4;
            break;
         case 6:
            step = 5;
            break;
         default:
            step = 0;
            break;
      }
      return step;
   }
}
