// Stand-in for the Tencent navigation SDK's NavigatorLayerRootRide: the container view of its ride navigation UI.
package com.tencent.navix.api.layer;

import android.content.Context;
import android.util.AttributeSet;

public class NavigatorLayerRootRide extends NavigatorLayerRoot<Object> {

    public NavigatorLayerRootRide(Context context) {
        super(context);
    }

    public NavigatorLayerRootRide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
