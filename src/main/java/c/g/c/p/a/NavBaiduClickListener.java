package c.g.c.p.a;

import android.view.View;

import com.belralor.taxidriver.setting.activity.MapAndNavActivity;

/**
 * Row click on the map-and-navigation page: picks Baidu navigation, hands it back as the page's
 * result and closes the page.
 */
public class NavBaiduClickListener implements View.OnClickListener {
    private final MapAndNavActivity activity;

    public NavBaiduClickListener(MapAndNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapAndNavActivity.saveSelectedNav(activity, MapAndNavActivity.NAV_BAIDU);
        activity.finish();
    }
}
