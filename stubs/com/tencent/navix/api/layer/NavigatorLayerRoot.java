// Stand-in for the Tencent navigation SDK's NavigatorLayerRoot: the container view of its navigation UI.
package com.tencent.navix.api.layer;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigatorLayerRoot<N> extends FrameLayout {

    public NavigatorLayerRoot(Context context) {
        super(context);
    }
}
