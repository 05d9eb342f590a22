/*
 * Holds three road type codes, for the current road and two hints, with value equality over all
 * three so instances can be compared or used as hash keys.
 */
package com.tencent.map.navi.data;

public class ParallelRoadStatus
{
  public int currRoadType;
  public int firstHintRoadType;
  public int secondHintRoadType;

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    // Requires the exact class, so a subclass instance never equals a ParallelRoadStatus.
    if ((other == null) || (ParallelRoadStatus.class != other.getClass()))
      return false;
    ParallelRoadStatus status = (ParallelRoadStatus)other;
    return (status.getCurrRoadType() == getCurrRoadType()) && (status.getFirstHintRoadType() == getFirstHintRoadType()) && (status.getSecondHintRoadType() == getSecondHintRoadType());
  }

  public int getCurrRoadType()
  {
    return this.currRoadType;
  }

  public int getFirstHintRoadType()
  {
    return this.firstHintRoadType;
  }

  public int getSecondHintRoadType()
  {
    return this.secondHintRoadType;
  }

  public int hashCode()
  {
    // Widens each int to a double and folds its 64 bits into 32, then combines the three with 31;
    // all zeros give 0, and a currRoadType of 1 folds to 0x3FF00000 before the int multiply by
    // 961, which overflows.
    long currBits = Double.doubleToLongBits(getCurrRoadType());
    long firstBits = Double.doubleToLongBits(getFirstHintRoadType());
    long secondBits = Double.doubleToLongBits(getSecondHintRoadType());
    return 31 * (31 * ((int)(currBits ^ currBits >>> 32)) + (int)(firstBits ^ firstBits >>> 32)) + (int)(secondBits ^ secondBits >>> 32);
  }

  /**
   * The setters change fields that equals and hashCode read, so changing an instance after it is
   * stored as a hash key changes its hash.
   */
  public void setCurrRoadType(int currRoadType)
  {
    this.currRoadType = currRoadType;
  }

  public void setFirstHintRoadType(int firstHintRoadType)
  {
    this.firstHintRoadType = firstHintRoadType;
  }

  public void setSecondHintRoadType(int secondHintRoadType)
  {
    this.secondHintRoadType = secondHintRoadType;
  }
}
