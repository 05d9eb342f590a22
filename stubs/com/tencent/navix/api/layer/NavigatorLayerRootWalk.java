// Stand-in for the Tencent navigation SDK's NavigatorLayerRootWalk: the container view of its walk navigation UI.
package com.tencent.navix.api.layer;

import android.content.Context;
import android.util.AttributeSet;

public class NavigatorLayerRootWalk extends NavigatorLayerRoot<Object> {

    public NavigatorLayerRootWalk(Context context) {
        super(context);
    }

    public NavigatorLayerRootWalk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
