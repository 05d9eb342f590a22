/*
 * Groups several voice entities into one announcement, held in a deque. Callers can add at the
 * tail with offer or at the head with push, and they take entries from the head with poll.
 */
package com.belralor.taxidriver.voice.entity;

import com.belralor.taxidriver.voice.VoiceAssistant;

import java.util.ArrayDeque;

/**
 * 组合播报对象
 */
public class MultiVoiceEntity extends VoiceEntity {
    public ArrayDeque<VoiceEntity> entities = new ArrayDeque<>();

    public void clear() {
        entities.clear();
    }

    public boolean isEmpty() {
        return entities.isEmpty();
    }

    /**
     * ArrayDeque rejects null, so offering null throws NullPointerException.
     */
    public void offer(VoiceEntity ve) {
        entities.offer(ve);
    }

    /**
     * Returns null when the deque is empty instead of throwing.
     */
    public VoiceEntity poll() {
        return entities.poll();
    }

    /**
     * Inserts at the head, so the pushed entity is polled before any already queued.
     */
    public void push(VoiceEntity ve) {
        entities.push(ve);
    }

    @Override
    public int getVoiceType() {
        return VoiceAssistant.VOICE_TYPE_MULTI;
    }

    @Override
    public String toString() {
        return entities.toString();
    }

    @Override
    public String getTypeMes() {
        return "MultiVoice";
    }
}
