/*
 * Describes a fork point as a coordinate, the ID of the route it leads to and a point index,
 * stored and returned without checks.
 */
package com.tencent.map.navi.data;

public class ForkPoint {
   public double latitude = 0;
   public double longitude = 0;
   public String forkRouteID;
   /**
    * pointIndex starts at -1, the coordinates at 0 and forkRouteID at null until set.
    */
   public int pointIndex = -1;

   public String getForkRouteID()
   {
      return this.forkRouteID;
   }

   public double getLatitude()
   {
      return this.latitude;
   }

   public double getLongitude()
   {
      return this.longitude;
   }

   public int getPointIndex()
   {
      return this.pointIndex;
   }

   public void setForkRouteID(String forkRouteID)
   {
      this.forkRouteID = forkRouteID;
   }

   public void setLatitude(double latitude)
   {
      this.latitude = latitude;
   }

   public void setLongitude(double longitude)
   {
      this.longitude = longitude;
   }

   public void setPointIndex(int pointIndex)
   {
      this.pointIndex = pointIndex;
   }
}
