package c.g.c.p.a;

import android.view.View;

import com.belralor.taxidriver.setting.activity.MapAndNavActivity;

/**
 * Row click on the map-and-navigation page: picks Gaode navigation, hands it back as the page's
 * result and closes the page.
 */
public class NavGaodeClickListener implements View.OnClickListener {
    private final MapAndNavActivity activity;

    public NavGaodeClickListener(MapAndNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MapAndNavActivity.saveSelectedNav(activity, MapAndNavActivity.NAV_GAODE);
        activity.finish();
    }
}
