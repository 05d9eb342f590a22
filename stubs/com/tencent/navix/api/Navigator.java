// Stand-in for the Tencent navigation SDK's Navigator: base of its navigators.
package com.tencent.navix.api;

import com.tencent.navix.api.model.NavTTSMode;

public interface Navigator {
    /** How much of the guidance the navigator speaks. */
    void setTTSMode(NavTTSMode mode);
}
