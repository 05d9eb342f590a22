// Stand-in for the Tencent (WeBank) cloud face verification SDK: the verification modes.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    /** How the SDK checks liveness; the app asks for action liveness. */
    public enum Mode {
        ACT
    }
}
