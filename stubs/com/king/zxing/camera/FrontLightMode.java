// Stand-in for ZXingLite's (com.king.zxing) camera front-light mode: the scanner library that the
// QR screen drives; no camera exists here.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
