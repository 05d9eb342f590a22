/*
 * Holds the Context shared by TtsEngine implementations; subclasses supply all engine behaviour.
 */
package com.tencent.navix.tts.internal;

import android.content.Context;

public abstract class BaseTTSPlayer implements TtsEngine {

    public Context context;
    public static final String NAME = "tts";

    public BaseTTSPlayer(Context context) {
        this.context = context;
    }

}
