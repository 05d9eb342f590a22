// Stand-in for the Tencent navigation SDK's NavDataObserver: a UI part told of guidance data and of the
// navigation starting and stopping.
package com.tencent.navix.ui.internal;

import com.tencent.navix.api.model.NavDriveDataInfo;

public interface NavDataObserver {

    void onNavDataInfoUpdate(NavDriveDataInfo info);

    void onNavigationStartReal();

    void onNavigationStopReal();
}
