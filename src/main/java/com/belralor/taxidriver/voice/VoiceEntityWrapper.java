/*
 * Pairs a voice entity with a priority level, an optional ride id and a one-shot finish
 * notification, and answers scheduling questions about it. Several entities given at once are
 * queued into one MultiVoiceEntity in argument order. The level is compared with TaxiVoiceManager
 * levels to decide whether the item may interrupt or be followed by the next one. Equality and
 * hash come from the wrapped entity alone.
 */
package com.belralor.taxidriver.voice;

import androidx.core.util.ObjectsCompat;

import com.belralor.taxidriver.voice.entity.MultiVoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceEntity;
import com.belralor.taxidriver.voice.entity.VoiceResEntity;
import com.belralor.taxidriver.voice.entity.VoiceTextEntity;

public class VoiceEntityWrapper {

    public VoiceEntity voiceEntity;
    /**
     * Priority level. The text constructors also copy it into the entity's level extra; the
     * resource constructors do not.
     */
    public int level;
    public PlayNotify notify;
    /**
     * Stays 0 when no ride is given, and isRideOrder treats 0 as no ride.
     */
    public long rideId;


    public VoiceEntityWrapper(String text, int level) {
        this.level = level;
        voiceEntity = new VoiceTextEntity(text);
        voiceEntity.setExtra("level", level);
    }

    public VoiceEntityWrapper(int resId, int level) {
        this.level = level;
        voiceEntity = new VoiceResEntity(resId);
    }

    public VoiceEntityWrapper(String text, int level, long rideId) {
        this.level = level;
        this.rideId = rideId;
        voiceEntity = new VoiceTextEntity(text);
        voiceEntity.setExtra("level", level);
    }

    public VoiceEntityWrapper(int resId, int level, long rideId) {
        this.level = level;
        voiceEntity = new VoiceResEntity(resId);
        this.rideId = rideId;
    }

    public VoiceEntityWrapper(VoiceEntity voiceEntity, int level, long rideId) {
        this.voiceEntity = voiceEntity;
        this.level = level;
        this.rideId = rideId;
    }

    /**
     * A single entity is used as is, while two or more are offered in order to a new
     * MultiVoiceEntity. An empty array leaves voiceEntity null.
     */
    public VoiceEntityWrapper(int level, long rideId, VoiceEntity... voiceEntity) {
        this.level = level;
        this.rideId = rideId;
        if (voiceEntity == null) {
            throw new NullPointerException("VoiceEntity is null");
        }
        if (voiceEntity.length == 1) {
            this.voiceEntity = voiceEntity[0];
        } else if (voiceEntity.length > 1) {
            this.voiceEntity = new MultiVoiceEntity();
            for (VoiceEntity voiceEntity1 : voiceEntity) {
                ((MultiVoiceEntity) this.voiceEntity).offer(voiceEntity1);
            }

        }
    }

    /**
     * Same as the ride form but leaves rideId at 0.
     */
    public VoiceEntityWrapper(int level, VoiceEntity... voiceEntity) {
        this.level = level;
        if (voiceEntity == null) {
            throw new NullPointerException("VoiceEntity is null");
        }
        if (voiceEntity.length == 1) {
            this.voiceEntity = voiceEntity[0];
        } else if (voiceEntity.length > 1) {
            this.voiceEntity = new MultiVoiceEntity();
            for (VoiceEntity voiceEntity1 : voiceEntity) {
                ((MultiVoiceEntity) this.voiceEntity).offer(voiceEntity1);
            }

        }
    }

    public VoiceEntityWrapper(VoiceEntity voiceEntity, int level) {
        this.voiceEntity = voiceEntity;
        this.level = level;
    }

    public boolean canInterrupt() {
        return level == TaxiVoiceManager.VOICE_LEVEL_HANDLE;
    }

    /**
     * False for ride orders and for IM-level items; any other item lets the next one play.
     */
    public boolean canPlayNext() {
        return !isRideOrder() && level != TaxiVoiceManager.VOICE_LEVEL_IM;
    }

    /**
     * Always false here.
     */
    public boolean dying() {
        return false;
    }

    /**
     * Two wrappers are equal when their entities are equal, whatever their level, ride id or
     * notify.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || VoiceEntityWrapper.class != obj.getClass()) return false;
        VoiceEntityWrapper that = (VoiceEntityWrapper) obj;
        return ObjectsCompat.equals(voiceEntity, that.voiceEntity);
    }

    public int getId() {
        return voiceEntity.getId();
    }

    public int getLevel() {
        return level;
    }

    public long getRideId() {
        return rideId;
    }

    public VoiceEntity getVoiceEntity() {
        return voiceEntity;
    }

    @Override
    public int hashCode() {
        return voiceEntity != null ? voiceEntity.hashCode() : 0;
    }

    /**
     * Needs both the order level and a nonzero ride id, so an order-level item without a ride is
     * not a ride order.
     */
    public boolean isRideOrder() {
        return level == TaxiVoiceManager.VOICE_LEVEL_ORDER && rideId != 0;
    }


    /**
     * Fires at most once, because the listener is dropped after the call. A second call does
     * nothing until setNotify is called again.
     */
    public void notifyStatus() {
        if (notify != null) {
            notify.playFinish();
        }
        notify = null;
    }

    /**
     * Null is ignored, so an existing listener cannot be cleared here; only notifyStatus clears
     * it.
     */
    public void setNotify(PlayNotify notify) {
        if (notify == null) return;
        this.notify = notify;
    }

    @Override
    public String toString() {
        return voiceEntity.toString();
    }

    public interface PlayNotify {
        void playFinish();
    }
}
