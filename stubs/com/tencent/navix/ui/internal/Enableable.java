// Stand-in for the Tencent navigation SDK's Enableable: a UI part that can be switched on and off.
package com.tencent.navix.ui.internal;

public interface Enableable {

    void enable(boolean enable);
}
