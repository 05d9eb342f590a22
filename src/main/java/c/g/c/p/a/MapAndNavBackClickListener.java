package c.g.c.p.a;

import android.view.View;

import com.belralor.taxidriver.setting.activity.MapAndNavActivity;

/**
 * Back arrow of the map-and-navigation page: closes it, keeping any choice already saved.
 */
public class MapAndNavBackClickListener implements View.OnClickListener {
    private final MapAndNavActivity activity;

    public MapAndNavBackClickListener(MapAndNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
