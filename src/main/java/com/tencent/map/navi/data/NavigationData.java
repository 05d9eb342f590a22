/*
 * Holds a snapshot of guidance data for display: road names, speed and limit, distances and time
 * left, turn icons and directions, tips, electronic eye, speed monitor status and waypoint
 * details. Each field has a getter and a setter that store values as given; the two icon setters
 * return early when handed the reference they already hold. toString reports only speeds, road
 * names, distances and time left.
 */
package com.tencent.map.navi.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class NavigationData
{
  public ElectronicEye electronicEye;
  public String exitName;
  public String mCurrentRoadName;
  public int mCurrentSpeed;
  public int mDistanceToNextRoad;
  public int mLeftDistance;
  public int mLeftTime;
  public int mLimitSpeed;
  public String mNextRoadName;
  public Bitmap mNextTurnIcon;
  public Bitmap mTurnIcon;
  /**
   * The remaining and total distances are set separately; nothing keeps remaining at or below
   * total.
   */
  public int nextMapRemainingDistance;
  public int nextMapTotalDistance;
  /**
   * This and turnDirection start at -1 while the other int fields start at 0, so -1 is what a
   * reader sees before a turn is set.
   */
  public int nextNextTurnDirection = -1;
  public int remainTrafficLightCount;
  public TNKSpeedMonitorStatus speedMonitorStatus;
  public String tipsText;
  /**
   * Holds the caller's list reference; later changes to that list show up here.
   */
  public ArrayList<TNKNaviToWayPointInfo> toWayPointInfos;
  public int turnDirection = -1;
  public boolean isShowingTipsMap;
  public boolean isSpeedingReminder;

  public String getCurrentRoadName()
  {
    return this.mCurrentRoadName;
  }

  public int getCurrentSpeed()
  {
    return this.mCurrentSpeed;
  }

  public int getDistanceToNextRoad()
  {
    return this.mDistanceToNextRoad;
  }

  public ElectronicEye getElectronicEye()
  {
    return this.electronicEye;
  }

  public String getExitName()
  {
    return this.exitName;
  }

  public int getLeftDistance()
  {
    return this.mLeftDistance;
  }

  public int getLeftTime()
  {
    return this.mLeftTime;
  }

  public int getLimitSpeed()
  {
    return this.mLimitSpeed;
  }

  public int getNextMapRemainingDistance()
  {
    return this.nextMapRemainingDistance;
  }

  public int getNextMapTotalDistance()
  {
    return this.nextMapTotalDistance;
  }

  public int getNextNextTurnDirection()
  {
    return this.nextNextTurnDirection;
  }

  public String getNextRoadName()
  {
    return this.mNextRoadName;
  }

  public Bitmap getNextTurnIcon()
  {
    return this.mNextTurnIcon;
  }

  public int getRemainTrafficLightCount()
  {
    return this.remainTrafficLightCount;
  }

  public TNKSpeedMonitorStatus getSpeedMonitorStatus()
  {
    return this.speedMonitorStatus;
  }

  public String getTipsText()
  {
    return this.tipsText;
  }

  public ArrayList<TNKNaviToWayPointInfo> getToWayPointInfos()
  {
    return this.toWayPointInfos;
  }

  public int getTurnDirection()
  {
    return this.turnDirection;
  }

  public Bitmap getTurnIcon()
  {
    return this.mTurnIcon;
  }

  public boolean isShowingTipsMap()
  {
    return this.isShowingTipsMap;
  }

  public boolean isSpeedingReminder()
  {
    return this.isSpeedingReminder;
  }

  public void setCurrentRoadName(String currentRoadName)
  {
    this.mCurrentRoadName = currentRoadName;
  }

  public void setCurrentSpeed(int currentSpeed)
  {
    this.mCurrentSpeed = currentSpeed;
  }

  public void setDistanceToNextRoad(int distanceToNextRoad)
  {
    this.mDistanceToNextRoad = distanceToNextRoad;
  }

  public void setElectronicEye(ElectronicEye electronicEye)
  {
    this.electronicEye = electronicEye;
  }

  public void setExitName(String exitName)
  {
    this.exitName = exitName;
  }

  public void setLeftDistance(int leftDistance)
  {
    this.mLeftDistance = leftDistance;
  }

  public void setLeftTime(int leftTime)
  {
    this.mLeftTime = leftTime;
  }

  public void setLimitSpeed(int limitSpeed)
  {
    this.mLimitSpeed = limitSpeed;
  }

  public void setNextMapRemainingDistance(int nextMapRemainingDistance)
  {
    this.nextMapRemainingDistance = nextMapRemainingDistance;
  }

  public void setNextMapTotalDistance(int nextMapTotalDistance)
  {
    this.nextMapTotalDistance = nextMapTotalDistance;
  }

  public void setNextNextTurnDirection(int nextNextTurnDirection)
  {
    this.nextNextTurnDirection = nextNextTurnDirection;
  }

  public void setNextRoadName(String nextRoadName)
  {
    this.mNextRoadName = nextRoadName;
  }

  public void setNextTurnIcon(Bitmap nextTurnIcon)
  {
    // Compares references, not Bitmap contents: the object already held returns early, while any
    // other Bitmap, or null, replaces it, so the field ends up holding the argument either way.
    if (this.mNextTurnIcon == nextTurnIcon)
      return;
    this.mNextTurnIcon = nextTurnIcon;
  }

  public void setRemainTrafficLightCount(int remainTrafficLightCount)
  {
    this.remainTrafficLightCount = remainTrafficLightCount;
  }

  public void setShowingTipsMap(boolean showingTipsMap)
  {
    this.isShowingTipsMap = showingTipsMap;
  }

  public void setSpeedMonitorStatus(TNKSpeedMonitorStatus speedMonitorStatus)
  {
    this.speedMonitorStatus = speedMonitorStatus;
  }

  public void setSpeedingReminder(boolean speedingReminder)
  {
    this.isSpeedingReminder = speedingReminder;
  }

  public void setTipsText(String tipsText)
  {
    this.tipsText = tipsText;
  }

  public void setToWayPointInfos(ArrayList<TNKNaviToWayPointInfo> toWayPointInfos)
  {
    this.toWayPointInfos = toWayPointInfos;
  }

  public void setTurnDirection(int turnDirection)
  {
    this.turnDirection = turnDirection;
  }

  public void setTurnIcon(Bitmap turnIcon)
  {
    // Same reference test as setNextTurnIcon.
    if (this.mTurnIcon == turnIcon)
      return;
    this.mTurnIcon = turnIcon;
  }

  public String toString()
  {
    // mLeftDistance is printed under the label distanceToEnd; a new object gives "{limitSpeed:0,
    // speed:0, currentRoad:null, nextRoad:null, distanceToNextRoad:0, distanceToEnd:0,
    // leftTime:0}".
    return "{limitSpeed:" + this.mLimitSpeed + ", speed:" + this.mCurrentSpeed + ", currentRoad:" + this.mCurrentRoadName + ", nextRoad:" + this.mNextRoadName + ", distanceToNextRoad:" + this.mDistanceToNextRoad + ", distanceToEnd:" + this.mLeftDistance + ", leftTime:" + this.mLeftTime + "}";
  }
}
