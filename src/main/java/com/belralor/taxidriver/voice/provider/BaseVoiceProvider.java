/*
 * Shared base for playback providers. It keeps the context, the logger, the listener and curId,
 * which subclasses set in speak to the id of the entity they were given. It supplies defaults that
 * subclasses may override: available always returns true and stop does nothing. Listener callbacks
 * from subclasses report curId.
 */
package com.belralor.taxidriver.voice.provider;

import android.content.Context;

import com.belralor.taxidriver.voice.entity.Logger;
import com.belralor.taxidriver.voice.entity.PlayListener;
import com.belralor.taxidriver.voice.entity.VoiceOptions;

public abstract class BaseVoiceProvider implements IVoiceProvider {
    public Logger logger;
    public PlayListener playListener;
    public int curId;
    public Context mContext;

    @Override
    public void init(Context context, VoiceOptions options, Logger logger) {
        // The options argument is not stored here, so a subclass that needs it must read it in its
        // own init.
        mContext = context;
        this.logger = logger;
    }

    @Override
    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Parses a numeric id string and falls back to curId when parsing fails. For example,
     * getId("42") gives 42, while getId("abc") or getId(null) prints the stack trace and returns
     * curId.
     */
    public final int getId(String id) {
        int mId = curId;
        try {
            mId = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mId;
    }

    @Override
    public boolean available() {
        return true;
    }

    @Override
    public int curId() {
        return curId;
    }

    @Override
    public void stop(){}

    /**
     * Does nothing when no logger has been set.
     */
    public void print(final String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }
}
