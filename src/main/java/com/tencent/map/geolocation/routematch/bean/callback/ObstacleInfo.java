/*
 * Plain data holder for one detected obstacle, with a getter and setter over each public field. It
 * carries identity, type and status codes, orientation angles, and position, velocity and size
 * arrays, plus lane placement, a confidence value and two flags. Nothing in this class fills or
 * validates the values, and every field starts at zero, false or null until set.
 */
package com.tencent.map.geolocation.routematch.bean.callback;

import java.util.Arrays;

public class ObstacleInfo {

    public int uid;
    public int type;
    public int status;
    public float yaw;
    public float pitch;
    /**
     * The array fields hold whatever array the setter receives; neither setters nor getters copy
     * it, so later changes by either side show through here. Array lengths are never checked.
     */
    public double[] offsetVelocity;
    public double[] offsetPosition;
    public double[] globalPosition;
    public double[] matchedPosition;
    public double[] dimension;
    public int laneId;
    public int tileId;
    public int laneMatchIdx;
    public int laneNum;
    public int confidence;
    /**
     * Both flags default to false.
     */
    public boolean isNearest;
    public boolean isDanger;

    public int getConfidence() {
        return confidence;
    }

    public double[] getDimension() {
        return dimension;
    }

    public double[] getGlobalPosition() {
        return globalPosition;
    }

    public int getLaneId() {
        return laneId;
    }

    public int getLaneMatchIdx() {
        return laneMatchIdx;
    }

    public int getLaneNum() {
        return laneNum;
    }

    public double[] getMatchedPosition() {
        return matchedPosition;
    }

    public double[] getOffsetPosition() {
        return offsetPosition;
    }

    public double[] getOffsetVelocity() {
        return offsetVelocity;
    }

    public float getPitch() {
        return pitch;
    }

    public int getStatus() {
        return status;
    }

    public int getTileId() {
        return tileId;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public float getYaw() {
        return yaw;
    }

    public boolean isDanger() {
        return isDanger;
    }

    public boolean isNearest() {
        return isNearest;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    /**
     * The setters for the two flags drop the is prefix that their getters keep.
     */
    public void setDanger(boolean danger) {
        isDanger = danger;
    }

    public void setDimension(double[] dimension) {
        this.dimension = dimension;
    }

    public void setGlobalPosition(double[] globalPosition) {
        this.globalPosition = globalPosition;
    }

    public void setLaneId(int laneId) {
        this.laneId = laneId;
    }

    public void setLaneMatchIdx(int laneMatchIdx) {
        this.laneMatchIdx = laneMatchIdx;
    }

    public void setLaneNum(int laneNum) {
        this.laneNum = laneNum;
    }

    public void setMatchedPosition(double[] matchedPosition) {
        this.matchedPosition = matchedPosition;
    }

    public void setNearest(boolean nearest) {
        isNearest = nearest;
    }

    public void setOffsetPosition(double[] offsetPosition) {
        this.offsetPosition = offsetPosition;
    }

    public void setOffsetVelocity(double[] offsetVelocity) {
        this.offsetVelocity = offsetVelocity;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTileId(int tileId) {
        this.tileId = tileId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    /**
     * Arrays print element by element through Arrays.toString, which gives "null" for an unset
     * array instead of throwing.
     */
    @Override
    public String toString() {
        return "ObstacleInfo{" +
                "uid=" + uid +
                ", type=" + type +
                ", status=" + status +
                ", yaw=" + yaw +
                ", pitch=" + pitch +
                ", offsetVelocity=" + Arrays.toString(offsetVelocity) +
                ", offsetPosition=" + Arrays.toString(offsetPosition) +
                ", globalPosition=" + Arrays.toString(globalPosition) +
                ", dimension=" + Arrays.toString(dimension) +
                ", laneId=" + laneId +
                ", tileId=" + tileId +
                ", laneMatchIdx=" + laneMatchIdx +
                ", laneNum=" + laneNum +
                ", confidence=" + confidence +
                ", isNearest=" + isNearest +
                ", isDanger=" + isDanger +
                '}';
    }
}
