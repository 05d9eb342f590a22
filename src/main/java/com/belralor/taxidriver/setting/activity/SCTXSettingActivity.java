/*
 * Password-gated screen that switches two mock-location options and shows the current location on
 * two map views, one per map TYPE. Each switch starts from the stored state. Turning either one on
 * requires the password text, trimmed, lower-cased and hashed with Md5Utils.md5String, to equal
 * PASSWORD_HASH. Changes are only persisted, and the toast tells the user they apply after a cold
 * start. initMapViews builds the maps once in onCreate, and the activity's pause, resume and
 * destroy callbacks are forwarded to both views.
 */
package com.belralor.taxidriver.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.PoiTextViewPro;

import app.common.LocationSdk;
import app.location.LocationProvider;
import app.map.view.MapStatus;
import app.map.overlay2.MarkerOptions2;
import app.util3.ToastUtils;
import app.deviceinfo.Md5Utils;

public class SCTXSettingActivity extends BaseActivity {

    public EditText passwordEdit;
    public Switch appMockSwitch;
    public Switch sysMockSwitch;
    public TextView mapInfoView;

    public FrameLayout baiduMapContainer;
    public FrameLayout tencentMapContainer;
    public DordeTecView baiduMapView;
    public DordeTecView tencentMapView;

    /**
     * Only the hash of the password is kept here. Case and surrounding spaces in the input are
     * ignored because the input is trimmed and lower-cased before hashing.
     */
    private static final String PASSWORD_HASH = "7afda2d889ffe62dffaf3d718f4c7697";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sctx_setting);

        passwordEdit = findViewById(R.id.ed_pwd);
        appMockSwitch = findViewById(R.id.app_mock_switch);
        sysMockSwitch = findViewById(R.id.sys_mock_switch);
        mapInfoView = findViewById(R.id.tv_map_info);

        // Initial checked states are set before the listeners below are attached, so restoring
        // them runs no password check and shows no toast.
        if (LocationSdk.getInstance().isMockLocationEnabled()) {
            appMockSwitch.setChecked(true);
        } else {
            appMockSwitch.setChecked(false);
        }

        // The system injection option lives only in the persist store under "dd_sctx_sys_mock",
        // the same key the listener writes.
        if (LocationSdk.getInstance().getPersist().getBoolean("dd_sctx_sys_mock")) {
            sysMockSwitch.setChecked(true);
        } else {
            sysMockSwitch.setChecked(false);
        }
        appMockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // APP 模拟定位
            if (isChecked) {
                // Only enabling is gated: a null text, text that is empty after trimming, or a
                // hash mismatch all reject. Example: the input "  AbC " becomes "abc" before
                // hashing, so it matches exactly what "abc" matches.
                if (passwordEdit.getText() != null
                        && !passwordEdit.getText().toString().trim().isEmpty()
                        && PASSWORD_HASH.equals(Md5Utils.md5String(passwordEdit.getText().toString().trim().toLowerCase()))) {
                    LocationSdk.getInstance().setMockLocationEnabled(true);
                    ToastUtils.showShortToast("冷启动后生效");
                } else {
                    // Reverting the switch re-enters this listener with isChecked false. Mock
                    // location is still disabled at that point, so the else branch does nothing
                    // and only the error toast appears.
                    appMockSwitch.setChecked(false);
                    ToastUtils.showShortToast("请输入正确的密码");
                }

            } else {
                // Disabling needs no password and acts only when the option is actually on. This
                // keeps the revert above from producing a second toast.
                if (LocationSdk.getInstance().isMockLocationEnabled()) {
                    LocationSdk.getInstance().setMockLocationEnabled(false);
                    ToastUtils.showShortToast("冷启动后生效");
                }
            }
        });

        sysMockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 系统定位注入
            if (isChecked) {
                if (passwordEdit.getText() != null
                        && !passwordEdit.getText().toString().trim().isEmpty()
                        && PASSWORD_HASH.equals(Md5Utils.md5String(passwordEdit.getText().toString().trim().toLowerCase()))) {
                    // The value is stored under the key that onCreate reads to set the switch's
                    // starting state.
                    LocationSdk.getInstance().getPersist().saveBoolean("dd_sctx_sys_mock", true);
                    ToastUtils.showShortToast("冷启动后生效");
                } else {
                    // This revert re-enters the listener with isChecked false, which writes false
                    // to the store.
                    sysMockSwitch.setChecked(false);
                    ToastUtils.showShortToast("请输入正确的密码");
                }
            } else {
                // Turning the option off is not gated and writes the value unconditionally.
                LocationSdk.getInstance().getPersist().saveBoolean("dd_sctx_sys_mock", false);
                ToastUtils.showShortToast("冷启动后生效");
            }
        });
        initMapViews();
    }

    /**
     * Builds one DordeTecView per map TYPE inside its own container. Both maps are centred on the
     * last known location, and each gets an identical marker. If no location is available, only
     * the failure text is shown and the maps keep their default state.
     */
    private void initMapViews() {
        baiduMapContainer = findViewById(R.id.bd_map_container);
        tencentMapContainer = findViewById(R.id.tx_map_container);
        baiduMapView = new DordeTecView(this, TYPE.BAIDU, null);
        tencentMapView = new DordeTecView(this, TYPE.TENCENT, null);

        // onCreate is called on each view before the view is attached to its container.
        baiduMapView.onCreate(this, null);
        tencentMapView.onCreate(this, null);

        baiduMapContainer.addView(baiduMapView);
        tencentMapContainer.addView(tencentMapView);
        DDLocation ddLocation = LocationProvider.getInstance().getLocation();
        if (ddLocation != null) {
            // The label follows the map type LocationSdk currently uses, not either view. An empty
            // or null street is replaced by a fallback text, and the coordinates come from the
            // LatLng's toString.
            StringBuilder text = new StringBuilder(LocationSdk.getInstance().getMapType() == TYPE.TENCENT ? "当前基图（定位）：腾讯" : "当前基图（定位）：百度")
                    .append("\n")
                    .append("当前位置:" + (TextUtils.isEmpty(ddLocation.street) ? "百度没有短地址" : ddLocation.street)).append(" " + ddLocation.getLatLng().toString());
            mapInfoView.setText(text.toString());
            // One MapStatus, with only target set, is applied to both maps so they open on the
            // same point.
            MapStatus mapStatus = new MapStatus();
            mapStatus.target = ddLocation.getLatLng();
            baiduMapView.getDdMap().setMapStatus(mapStatus);
            tencentMapView.getDdMap().setMapStatus(mapStatus);
            // A single PoiTextViewPro serves as the icon view for both markers. A null street
            // becomes an empty label.
            PoiTextViewPro markerPoiTv = new PoiTextViewPro(this, null);
            markerPoiTv.setPoiInfo(ddLocation.street == null ? "" : ddLocation.street, R.drawable.icon_end_point);
            // The two option sets differ only in the type passed to setIconView, which is taken
            // from the view the marker is added to.
            MarkerOptions2 markerOptions = new MarkerOptions2()
                    .setIconView(baiduMapView.getType(), markerPoiTv)
                    .setFlat(false)
                    .setPriority(2)
                    .setAnchor(0.5f, 0.55f)
                    .setPosition(ddLocation.getLatLng());
            baiduMapView.getDdMap().addMarker(markerOptions);

            MarkerOptions2 markerOptions1 = new MarkerOptions2()
                    .setIconView(tencentMapView.getType(), markerPoiTv)
                    .setFlat(false)
                    .setPriority(2)
                    .setAnchor(0.5f, 0.55f)
                    .setPosition(ddLocation.getLatLng());
            tencentMapView.getDdMap().addMarker(markerOptions1);

        } else {
            mapInfoView.setText("获取位置信息失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both views are assigned in onCreate through initMapViews, and each lifecycle callback
        // forwards to them after the super call.
        baiduMapView.destroy();
        tencentMapView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        baiduMapView.pause();
        tencentMapView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        baiduMapView.resume();
        tencentMapView.resume();
    }

}
