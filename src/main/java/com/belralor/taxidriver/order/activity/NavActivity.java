/*
 * Shows a Baidu navigation module's view as this activity's whole screen and passes Android
 * lifecycle calls, key presses and Back presses on to that module. The module is created in
 * onCreate, and every later call to it is skipped while it is null. When the module reports that
 * guidance has ended, the listener closes the activity. The UI change made by disableMonitorUI in
 * onCreate is undone by recoverUIStyle in onDestroy.
 */
package com.belralor.taxidriver.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.app.base.DidaBaseActivity;

public class NavActivity extends DidaBaseActivity {

    View contentView;
    private BaiduNaviCommonModule mBaiduNaviCommonModule = null;
    /**
     * The module gets this listener at creation and uses it to report the end of guidance and
     * other actions.
     */
    private BNRouteGuideManager.OnNavigationListener mOnNavigationListener = new BNRouteGuideManager.OnNavigationListener() {
        @Override
        public void onNaviGuideEnd() {
            NavActivity.this.finish();
        }

        @Override
        public void notifyOtherAction(int actionType, int ret1, int ret2, Object obj) {
        }
    };

    /**
     * Opens the screen through the caller's animated start, with no extras, so the route must
     * already be known to the navigation module.
     */
    public static void start(BaseActivity activity) {
        Intent it = new Intent(activity, NavActivity.class);
        activity.startActivityWithAnim(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableMonitorUI();
        mBaiduNaviCommonModule = NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(0,
                this, 5,
                mOnNavigationListener);
        if (mBaiduNaviCommonModule != null) {
            mBaiduNaviCommonModule.onCreate();
            contentView = mBaiduNaviCommonModule.getView();
        }
        // If the module or its view is missing, no content view is set and the default content
        // stays.
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBaiduNaviCommonModule != null) {
            mBaiduNaviCommonModule.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mBaiduNaviCommonModule != null) {
            mBaiduNaviCommonModule.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBaiduNaviCommonModule != null) {
            mBaiduNaviCommonModule.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays true when the module says it handled the key, which consumes the event.
        boolean ret = true;
        if (mBaiduNaviCommonModule != null) {
            Bundle mBundle = new Bundle();
            mBundle.putInt(RouteGuideModuleConstants.KEY_TYPE_KEYCODE, keyCode);
            mBundle.putParcelable(RouteGuideModuleConstants.KEY_TYPE_EVENT, event);
            // The module writes its answer into the same bundle under RET_COMMON_MODULE.
            mBaiduNaviCommonModule.setModuleParams(RouteGuideModuleConstants.METHOD_TYPE_ON_KEY_DOWN, mBundle);
            try {
                // If the module left no answer, get returns null and unboxing it throws
                // NullPointerException, which the catch turns into the normal key handling.
                Boolean ret1 = (Boolean) mBundle.get(RET_COMMON_MODULE);
                // False means the module did not use the key, so normal activity handling runs.
                if (!ret1) {
                    ret = super.onKeyDown(keyCode, event);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                ret = super.onKeyDown(keyCode, event);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        // super is called only when the module is null, so with a module Back never finishes the
        // activity by itself.
        if (mBaiduNaviCommonModule != null) {
            mBaiduNaviCommonModule.onBackPressed(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBaiduNaviCommonModule != null) {
            mBaiduNaviCommonModule.onDestroy();
        }
        recoverUIStyle();
    }

    /**
     * Key in the bundle passed to setModuleParams where the module writes its Boolean result.
     */
    private final static String RET_COMMON_MODULE = "module.ret";

    /**
     * Keys and method code that setModuleParams reads for the key-down call.
     */
    private interface RouteGuideModuleConstants {
        String KEY_TYPE_KEYCODE = "keyCode";
        String KEY_TYPE_EVENT = "event";
        int METHOD_TYPE_ON_KEY_DOWN = 1;
    }
}
