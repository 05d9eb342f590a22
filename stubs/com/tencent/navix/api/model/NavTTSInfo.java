// Stand-in for the Tencent navigation SDK's NavTTSInfo: one text the navigator hands to its TTS player.
package com.tencent.navix.api.model;

public class NavTTSInfo {

    public int beepType;
    public int priority;
    public String text;

    public NavTTSInfo(int beepType, String text) {
        this.beepType = beepType;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public enum BeepType implements NavEnum<Integer> {
        None(0);

        private final int value;

        BeepType(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }
}
