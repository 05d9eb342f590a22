// Stand-in for the Tencent navigation SDK's NavTTSMode: how much of the guidance a navigator speaks.
package com.tencent.navix.api.model;

public enum NavTTSMode {
    MODE_TTS_NORMAL,
    MODE_TTS_SILENT
}
