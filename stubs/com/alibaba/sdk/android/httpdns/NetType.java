// Stand-in for the Alibaba Cloud HTTPDNS SDK's network type (not served by any registry).
package com.alibaba.sdk.android.httpdns;

/** The IP stacks the device's network has. */
public enum NetType {
    none, v4, v6, both
}
