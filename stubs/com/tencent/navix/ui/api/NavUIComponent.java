// Stand-in for the Tencent navigation SDK's NavUIComponent: a part of the navigation UI, told of the day/night style
// and of being bound to or unbound from a navigator.
package com.tencent.navix.ui.api;

import com.tencent.navix.api.model.NavDayNightStatus;

public interface NavUIComponent {

    void onDayNightStatusChange(NavDayNightStatus status);

    void onViewBound();

    void onViewUnBound();
}
