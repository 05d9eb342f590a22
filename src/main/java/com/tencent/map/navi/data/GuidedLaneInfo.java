/*
 * Pairs a lane image with a lane count; the two are set separately, so nothing keeps the count in
 * step with the image.
 */
package com.tencent.map.navi.data;

import android.graphics.Bitmap;

public class GuidedLaneInfo {
   public Bitmap bitmap;
   public int numOfLane;

   public Bitmap getBitmap()
   {
      return this.bitmap;
   }

   public int getNumOfLane()
   {
      return this.numOfLane;
   }

   public void setBitmap(Bitmap bitmap)
   {
      this.bitmap = bitmap;
   }

   public void setNumOfLane(int numOfLane)
   {
      this.numOfLane = numOfLane;
   }
}
