// Stand-in for the Baidu navigation SDK's IBaiduNaviManager: the navigation engine's manager; here only its
// initialisation listener type, which the app's init config carries.
package com.baidu.navisdk.adapter;

public interface IBaiduNaviManager {

    interface INaviInitListener {
    }
}
