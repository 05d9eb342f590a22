/*
 * Base for every playable voice item. Each instance draws an increasing id from a shared atomic
 * counter, and that id alone decides equality and hash, so two entities with identical content
 * stay distinct. Subclasses supply a type code and a label. The base carries playback timing, ride
 * context and an optional map of extra values that is created lazily.
 */
package com.belralor.taxidriver.voice.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class VoiceEntity {
    public static final AtomicInteger idSequence = new AtomicInteger(0);

    public int id;

    public VoiceEntity() {
        // addAndGet gives each entity a distinct id even when entities are created on several
        // threads at once; the first entity gets 1.
        id = idSequence.addAndGet(1);
    }

    public abstract int getVoiceType();

    public int getId() {
        return id;
    }

    public int delay = 0;
    public int maxPlayTime = 0;
    public boolean permissionCallFinish = true;
    public long currentMsgGenerateTime = -1;
    public long currentMsgStartPlayTime = -1;
    /**
     * 当前语音对应的订单号
     */
    public String currentRideId = "";
    /**
     * 当前语音对应的订单状态
     */
    public int currentRideStatus = -1;


    public int getDelay() {
        return delay;
    }

    /**
     * Takes seconds but stores milliseconds, so after setDelay(3), getDelay() returns 3000; the
     * getter does not convert back.
     */
    public void setDelay(int delay) {
        this.delay = delay * 1000;
    }

    public int getMaxPlayTime() {
        return maxPlayTime;
    }

    /**
     * Uses the same seconds-to-milliseconds scaling as setDelay: setMaxPlayTime(5) stores 5000.
     */
    public void setMaxPlayTime(int maxPlayTime) {
        this.maxPlayTime = maxPlayTime * 1000;
    }

    public boolean isPermissionCallFinish() {
        return permissionCallFinish;
    }

    public void setPermissionCallFinish(boolean permissionCallFinish) {
        this.permissionCallFinish = permissionCallFinish;
    }

    public long getCurrentMsgGenerateTime() {
        return currentMsgGenerateTime;
    }

    public void setCurrentMsgGenerateTime(long currentMsgGenerateTime) {
        this.currentMsgGenerateTime = currentMsgGenerateTime;
    }

    public long getCurrentMsgStartPlayTime() {
        return currentMsgStartPlayTime;
    }

    public void setCurrentMsgStartPlayTime(long currentMsgStartPlayTime) {
        this.currentMsgStartPlayTime = currentMsgStartPlayTime;
    }

    public String getCurrentRideId() {
        return currentRideId;
    }

    public void setCurrentRideId(String currentRideId) {
        this.currentRideId = currentRideId;
    }

    public int getCurrentRideStatus() {
        return currentRideStatus;
    }

    public void setCurrentRideStatus(int currentRideStatus) {
        this.currentRideStatus = currentRideStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a VoiceFileEntity never equals a VoiceResEntity, even when
        // their ids match.
        if (o == null || getClass() != o.getClass()) return false;

        VoiceEntity that = (VoiceEntity) o;

        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * 描述当前播报类型
     */
    public abstract String getTypeMes();

    /**
     * Stays null until setExtra stores its first accepted pair.
     */
    public HashMap<String,Object> extra;

    /**
     * Silently drops a null or empty key and a null value, so the map only ever holds non-null
     * values under non-empty keys.
     */
    public void setExtra(String key, Object value){
        if (!TextUtils.isEmpty(key) && value!=null){
            if (extra==null){
                extra = new HashMap<>();
            }
            extra.put(key, value);
        }
    }

    /**
     * Returns an empty string for an empty key or when nothing has been stored yet. Once the map
     * exists, a missing key returns null, so callers must handle both results.
     */
    public Object getExtra(String key){
        if (TextUtils.isEmpty(key)){
            return "";
        }
        if (extra==null){
            return "";
        }
        return extra.get(key);
    }
}
