// Stand-in for the Tencent navigation SDK's Navigator: base of its navigators.
package com.tencent.navix.api;

public interface Navigator {
}
