/*
 * Describes a navigation point of interest: coordinates, optional ID and name, and a search type.
 * Every constructor that takes coordinates goes through the setters, so latitude clamping and
 * longitude wrapping apply however the object is built.
 */
package com.tencent.map.navi.data;

public class NaviPoi
{
  /**
   * Values for mSearchNaviPoiType; that field starts at 0, which equals the default constant.
   */
  public static final int NAVI_POI_SEARCH_TYPE_AVOID_POI = 5;
  public static final int NAVI_POI_SEARCH_TYPE_DEFAULT = 0;
  public double mLatitude;
  public double mLongitude;
  public String mPoiId;
  public String mPoiName;
  public int mSearchNaviPoiType;

  public NaviPoi()
  {
  }

  public NaviPoi(double latitude, double longitude)
  {
    setLatitude(latitude);
    setLongitude(longitude);
  }

  public NaviPoi(double latitude, double longitude, String poiId)
  {
    setLatitude(latitude);
    setLongitude(longitude);
    setPoiId(poiId);
  }

  public NaviPoi(double latitude, double longitude, String poiId, String poiName)
  {
    setLatitude(latitude);
    setLongitude(longitude);
    setPoiId(poiId);
    setPoiName(poiName);
  }

  public double getLatitude()
  {
    return this.mLatitude;
  }

  public double getLongitude()
  {
    return this.mLongitude;
  }

  public String getPoiId()
  {
    return this.mPoiId;
  }

  public String getPoiName()
  {
    return this.mPoiName;
  }

  public int getSearchNaviPoiType()
  {
    return this.mSearchNaviPoiType;
  }

  public void setLatitude(double latitude)
  {
    // Clamps rather than wraps: 95 becomes 90, -100 becomes -90.
    this.mLatitude = Math.max(-90.0D, Math.min(90.0D, latitude));
  }

  public void setLongitude(double longitude)
  {
    // Values already in range pass through unchanged; others wrap by 360. For example 190 gives
    // ((10 % 360) + 360) % 360 - 180 = -170, 180 gives -180, and -190 gives 170.
    if ((-180.0D <= longitude) && (longitude < 180.0D))
    {
      this.mLongitude = longitude;
      return;
    }
    // wrap into [-180, 180)
    this.mLongitude = ((longitude - 180.0D) % 360.0D + 360.0D) % 360.0D - 180.0D;
  }

  public void setPoiId(String poiId)
  {
    this.mPoiId = poiId;
  }

  public void setPoiName(String poiName)
  {
    this.mPoiName = poiName;
  }

  public void setSearchNaviPoiType(int searchNaviPoiType)
  {
    this.mSearchNaviPoiType = searchNaviPoiType;
  }
}
