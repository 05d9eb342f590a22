// Stand-in for the Tencent navigation SDK's NavigatorLayerRootDrive: the container view of its drive navigation UI.
package com.tencent.navix.api.layer;

import android.content.Context;
import android.util.AttributeSet;
import com.tencent.navix.api.navigator.NavigatorDrive;

public class NavigatorLayerRootDrive extends NavigatorLayerRoot<NavigatorDrive> {

    public NavigatorLayerRootDrive(Context context) {
        super(context);
    }

    public NavigatorLayerRootDrive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
