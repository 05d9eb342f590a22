/*
 * Settings screen where the user marks Baidu or Gaode as the navigation app. start launches it for
 * a result and passes in the current choice. onCreate puts a check mark on that choice, or on the
 * configured default when the choice is 0. It also hands the click listeners a reference to this
 * activity, through which a choice can be recorded with saveSelectedNav.
 */
package com.belralor.taxidriver.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common2.UserSession;
import c.g.c.p.a.MapAndNavBackClickListener;
import c.g.c.p.a.NavBaiduClickListener;
import c.g.c.p.a.NavGaodeClickListener;

import com.belralor.library.entity.CommonConfigEntity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;

public class MapAndNavActivity extends DidaBaseActivity {

    /**
     * 百度导航
     */
    public static final int NAV_BAIDU = 1;
    /**
     * 高德导航
     */
    public static final int NAV_GAODE = 2;
    /**
     * 导航参数
     */
    public static final String EXTRA_SELECT_NAV = "SELECT_NAV";

    @BindView(R.id.baidu_nav)
    public RelativeLayout baiduNav;
    @BindView(R.id.gaode_nav)
    public RelativeLayout gaodeNav;
    @BindView(R.id.baidu_check_icon)
    public ImageView baiduCheckIcon;
    @BindView(R.id.gaode_check_icon)
    public ImageView gaodeCheckIcon;
    @BindView(R.id.go_back)
    public ImageView goBack;

    public static void start(Activity activity, int requestCode, int selectNav) {
        Intent view = new Intent(activity, MapAndNavActivity.class);
        view.putExtra(EXTRA_SELECT_NAV, selectNav);
        activity.startActivityForResult(view, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_nav);
        // Must follow setContentView so that the @BindView fields are filled before the icons and
        // listeners below use them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            int selectNav = intent.getIntExtra(EXTRA_SELECT_NAV, 0);
            // 0 is the getIntExtra default and means no choice was passed, so the default_nav of
            // the common config is shown instead; with no config, neither icon is changed here.
            if (selectNav == 0) {
                CommonConfigEntity configEntity = UserSession.getInstance().getCommonConfig(CommonConfigEntity.class);
                if (configEntity != null) {
                    updateCheckIcons(configEntity.default_nav);
                }
            } else {
                updateCheckIcons(selectNav);
            }
        }

        //百度地图导航
        baiduNav.setOnClickListener(new NavBaiduClickListener(this));

        //高德地图导航
        gaodeNav.setOnClickListener(new NavGaodeClickListener(this));

        //返回
        goBack.setOnClickListener(new MapAndNavBackClickListener(this));

    }

    public boolean hasCustomTitleBar() {
        return true;
    }

    /**
     * 更新打勾icon
     */
    private void updateCheckIcons(int selectNav) {
        // Any value other than NAV_GAODE shows the Baidu mark, for example 0 or 1.
        if (selectNav == NAV_GAODE) {
            gaodeCheckIcon.setVisibility(View.VISIBLE);
            baiduCheckIcon.setVisibility(View.GONE);
        } else {
            gaodeCheckIcon.setVisibility(View.GONE);
            baiduCheckIcon.setVisibility(View.VISIBLE);
        }
    }

    //供导航点击监听保存选择结果
    public static void saveSelectedNav(MapAndNavActivity activity, int selectNav) {
        activity.saveResult(selectNav);
    }

    private void saveResult(int selectNav) {
        // Only sets RESULT_OK with EXTRA_SELECT_NAV and does not finish the activity, so a later
        // call overwrites the earlier result.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_NAV, selectNav);
        setResult(Activity.RESULT_OK, intent);
    }
}
