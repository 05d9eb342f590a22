/*
 * Shows a heat-map estimate for one hour of the day inside a hosted map fragment, under a title
 * that names that hour. start() passes the hour as an intent extra, and onCreate reads it into the
 * time field, attaches or reuses the fragment, and loads the map for that hour. The time field is
 * the shared state: tapping the title opens a HeatTimeDialog preset to it, and each selection
 * rewrites the title, replaces the field and reloads the same fragment.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.ThermoNetEntity;
import com.belralor.taxidriver.home.fragment.ThermodynamicChartMapFragment;
import com.belralor.taxidriver.widget.HeatTimeDialog;

import app.util3.DateTimeUtils;
import app.util3.StatusBarUtil;
import app.ad.util.IntentFlags;

import java.util.List;

/**
 * @ClassName HeatPredictActivity
 * @Desc 热力预估页面
 */
public class HeatPredictActivity extends DidaBaseActivity {
    /**
     * Tag under which the fragment manager keeps the map fragment, so onCreate can find the
     * instance it restored after recreation.
     */
    public final String fragmentTag = "ThermodynamicChartMapFragment";
    public ThermodynamicChartMapFragment chartMapFragment;
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_TIME = "time";
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tv_predict_time)
    public TextView tvPredictTime;
    /**
     * Hour currently shown. It comes from the intent extra, is replaced on each dialog selection,
     * and is passed to both the fragment and DateTimeUtils.formatHourOfDay.
     */
    public String time;
    @BindView(R.id.image_overView)
    public ImageView imageOverView;
    public List<ThermoNetEntity> thermoNetEntities;

    /**
     * Sets only the time extra, so the page always opens on the hour given here; IntentFlags
     * decides whether the new-task flag is needed for this context.
     */
    public static void start(Context context, String time) {
        Intent starter = new Intent(context, HeatPredictActivity.class);
        starter.putExtra(EXTRA_TIME, time);
        IntentFlags.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat_predict);
        ButterKnife.bind(this);
        // Passes the inverse of isDarkMode() so the status bar styling follows the night theme
        // this page supports.
        StatusBarUtil.setStatusBarView(this, findViewById(R.id.topView), !isDarkMode(), 0);
        Intent intent = getIntent();
        // With no intent, time stays null and is still handed to the fragment and the title
        // formatter below.
        if (intent != null) {
            time = intent.getStringExtra(EXTRA_TIME);
        }
        // After a configuration change the manager has already restored the fragment, so adding
        // another would stack a second map in heat_map_container.
        chartMapFragment = (ThermodynamicChartMapFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (chartMapFragment == null) {
            chartMapFragment = ThermodynamicChartMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.heat_map_container, chartMapFragment, fragmentTag).commit();
        }
        // Runs for both a new and a reused fragment, so the map always matches the hour read from
        // the intent.
        chartMapFragment.loadHeatMap(time, false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvPredictTime.setText(DateTimeUtils.formatHourOfDay(time) + "热力预估");
        tvPredictTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeatTimeDialog heatTimeDialog = new HeatTimeDialog(HeatPredictActivity.this);
                // Presets the dialog to the hour now shown, not the one from the intent.
                heatTimeDialog.setSelectedTime(time);
                heatTimeDialog.setTimeSelectListener(new HeatTimeDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSelected(String selectedTime) {
                        tvPredictTime.setText(DateTimeUtils.formatHourOfDay(selectedTime) + "热力预估");
                        // Stored before the reload so the next dialog opens on this selection and
                        // the fragment gets the same value.
                        time = selectedTime;
                        chartMapFragment.loadHeatMap(time, false);
                    }
                });
                heatTimeDialog.show();
            }
        });
        imageOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chartMapFragment.enableDriverFollow();
            }
        });
    }
}
