// Stand-in for the Tencent TTS engine's SynthesizerObserver: receives synthesized audio, events, errors and logs.
package com.tencent.btts.api;

public interface SynthesizerObserver {

    void onDataRet(byte[] buffer, boolean begin, boolean end, String utteranceId);

    void onInfomationRet(int eventType, String utteranceId, String text);

    void onErrorRet(int errCode, String utteranceId, String text);

    void onLogCallback(int level, String log);
}
