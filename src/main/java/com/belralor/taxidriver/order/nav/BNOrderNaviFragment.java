/*
 * Embeds the navigation SDK's route-guidance view in this fragment's layout and forwards each
 * lifecycle callback to the route guide manager, so guidance starts, pauses and stops with the
 * fragment. Voice guidance starts when the view is built and stops when the view is destroyed or
 * on exitNavi. The exitRequested flag and exit callback are shared with BNOrderNaviListener
 * through static accessors. A parent OrderNavFragment gets a map bottom margin of 0 dp while this
 * fragment shows, and 64 dp again on destroy.
 */
package com.belralor.taxidriver.order.nav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belralor.library.util.DensityUtil;
import core.app.driver.module.nav.BNOrderNaviListener;
import core.app.driver.module.nav.NaviEventSource;
import core.app.driver.voice.NaviVoiceManager;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.belralor.business.base.BaseFragment;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.order.fragment.OrderNavFragment;

/**
 * Of the NaviEventSource.Listener methods, onOtherAction is the only one with a body; the others
 * are empty.
 */
public class BNOrderNaviFragment extends BaseFragment implements NaviEventSource.Listener {


    //导航视图控件
    public View rootView = null;
    //导航监听器
    public IBNRouteGuideManager.OnNavigationListener navigationListener = null;
    //扩展布局回调接口
    public IBNRouteGuideManager.NaviAddViewCallback addViewCallback = null;
    /**
     * Assigned twice, by findContentContainer and again inside setupNaviView, and both times it
     * gets the same view.
     */
    public FrameLayout contentContainer;

    /**
     * Volatile, so a write from any thread is seen by the others. It is reset in both onCreate and
     * onCreateView, so a recreated view can exit again.
     */
    public volatile boolean exitRequested = false;
    public static final String TAG = "BNOrderNaviFragment";


    public interface NaviExitCallback {
        /**
         * onOtherAction passes true here.
         */
        void onExit(boolean normalExit);
    }

    public NaviExitCallback exitCallback = null;

    public void setExitCallback(NaviExitCallback callback) {
        this.exitCallback = callback;
    }

    // 供导航监听器读写退出状态和回调
    public static boolean isExitRequested(BNOrderNaviFragment fragment) {
        return fragment.exitRequested;
    }

    public static NaviExitCallback getExitCallback(BNOrderNaviFragment fragment) {
        return fragment.exitCallback;
    }

    /**
     * Returns the value it just stored, so a caller can set the flag and test it in one
     * expression.
     */
    public static boolean setExitRequested(BNOrderNaviFragment fragment, boolean requested) {
        fragment.exitRequested = requested;
        return requested;
    }

    public void exitNavi() {
        // The guard makes a second call do nothing, so the guide manager gets onBackPressed only
        // once per exit.
        if (exitRequested) {
            return;
        }
        exitRequested = true;
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
        NaviVoiceManager.getInstance().stopNavi();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitRequested = false;


    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_navi, container, false);

        findContentContainer();
        setupNaviView();
        exitRequested = false;
        NaviVoiceManager.getInstance().startNavi();

        // A 0 dp bottom margin while navigation shows; onDestroy sets it back to 64 dp.
        if (getParentFragment() instanceof OrderNavFragment) {
            ((OrderNavFragment) getParentFragment()).setMapBottomMargin(DensityUtil.dp2px(getContext(), 0.0F));
        }

        return rootView;
    }

    private void findContentContainer() {
        contentContainer = rootView.findViewById(R.id.content_container);
    }

    /**
     * The listener must exist before the guide manager's onCreate, which takes it; addViewCallback
     * is still null here, so no extra views are requested.
     */
    private void setupNaviView() {
        // 设置导航监听
        navigationListener = new BNOrderNaviListener(this);

        //创建自定义UI展示view
        View v = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(getActivity(), navigationListener, addViewCallback);
        // If the SDK returns no view, nothing is added, but the margins below are still set.
        if (v != null) {
            v.setFitsSystemWindows(false);
            contentContainer = rootView.findViewById(R.id.content_container);
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the view is first detached from any earlier container.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            contentContainer.addView(v);
        }

        // Margins of 5, 160, 5 and 100 dp, each converted to pixels.
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setFullViewMarginSize(
                ScreenUtil.getInstance().dip2px(5),
                ScreenUtil.getInstance().dip2px(160),
                ScreenUtil.getInstance().dip2px(5),
                ScreenUtil.getInstance().dip2px(100)
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // The car icon offset is set on every start, before the guide manager's onStart.
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setCarIconOffsetForNavi(0, -300);
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出导航
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(true);
        if (getParentFragment() instanceof OrderNavFragment) {
            ((OrderNavFragment) getParentFragment()).setMapBottomMargin(DensityUtil.dp2px(getContext(), 64.0F));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with startNavi in onCreateView.
        NaviVoiceManager.getInstance().stopNavi();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNaviStateChanged(int i, int i1) {

    }

    @Override
    public void onOtherAction(Object o) {

        if (o instanceof Bundle) {
            Bundle bundle = (Bundle) o;
            // getInt returns 0 when key_scene is absent, so a bundle without it never reaches the
            // callback.
            int scene = bundle.getInt("key_scene");
            if (scene == 2) {
                // With no callback set, the scene-2 event is ignored.
                if (exitCallback != null) {
                    exitCallback.onExit(true);
                }
            }
        }
    }

    @Override
    public void onNaviStart() {

    }

    @Override
    public void onNaviEnd() {

    }
}
