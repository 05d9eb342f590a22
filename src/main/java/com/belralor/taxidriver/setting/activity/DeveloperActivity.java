/*
 * Developer screen that shows the current environment and host addresses, lets the user switch to
 * another server environment or pick a gray lane, and controls mock location. onCreate copies the
 * bound views into fields, fills the host texts, then starts two separate POST requests. One
 * returns environment names that showEnvList turns into a selectable list, and the other returns
 * lane names that showGrayLanes lists under a leading no-lane entry. Choosing an environment first
 * fetches that environment's host list; only on success does it wipe the cache and app data, store
 * the new environment and exit the app, so the next launch runs against it. Choosing a lane only
 * moves the checked row and updates LaneSelectManager, with no restart.
 */
package com.belralor.taxidriver.setting.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evterix.jupiter.HostType;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.EnvResp;
import com.belralor.taxidriver.entity.LaneBean;
import com.belralor.taxidriver.setting.ActivityDeveloperBinding;

import app.track.check.EventCheckEngine;
import app.ui.widget.TwoButtonDialog;
import app.config3.AppConfig;
import app.config3.HostListCache;
import app.net.http.ApiUtils;
import app.net.http.HttpClient;
import app.net.http.LaneSelectManager;
import app.prefs.PrefStore;
import app.common2.UserSession;
import app.util3.FileUtils2;
import app.util3.ToastUtils;
import app.config.dynamic.DynamicConfig;
import jupiter.host.HostCallback;
import jupiter.host.HostManager;
import app.common.LocationSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 开发者模式Activity
 */
public class DeveloperActivity extends DidaBaseActivity {
    public ImageView titleBackButton;
    public TextView titleText;
    public TextView currentEnvText;
    public TextView baipiHostText;
    public TextView h5HostText;
    public TextView restHostText;
    public TextView imHostText;
    public ListView envListView;
    public ListView grayListView;
    public Button ipConfigButton;
    public TextView cidText;
    public Switch mockLocationSwitch;
    public TextView sctxSettingsText;
    /**
     * Position in the lane list that is currently checked. showGrayLanes seeds it, and the lane
     * confirm handler moves it so the old row can be unchecked before the new one is checked.
     */
    public int selectedLaneIndex;
    /**
     * Base address of the lane list request. Like the environment list address, it is passed
     * through AppConfig.toEnvUrl before it is posted.
     */
    public static final String GRAY_CONFIG_URL = "https://capis.example/appconfig/server/app/gray";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are copied out of the binding into fields so that the listeners and
        // refreshHostTexts can reach them after onCreate returns.
        ActivityDeveloperBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_developer);
        titleBackButton = binding.titleBar.titleBack;
        titleText = binding.titleBar.titleName;
        currentEnvText = binding.tvCurrentEnv;
        baipiHostText = binding.tvHttpIp;
        h5HostText = binding.tvH5Ip;
        restHostText = binding.tvRestIp;
        imHostText = binding.tvImIp;
        envListView = binding.lvEnvList;
        grayListView = binding.lvLaneList;
        ipConfigButton = binding.btRefreshIp;
        cidText = binding.tvConfig;
        mockLocationSwitch = binding.mockCarSwitch;
        sctxSettingsText = binding.mockSctxSwitch;
        // The switch starts from the location SDK's stored state. It is set before the listener is
        // attached, so this first setChecked does not run the handler.
        mockLocationSwitch.setChecked(LocationSdk.getInstance().isMockLocationEnabled());
        mockLocationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean enabled) {
                // Turning the switch on is always refused: a dialog is shown and the switch is
                // forced back off, and that setChecked(false) runs this handler again with enabled
                // false.
                if (enabled) {
                    // 生产包不允许开启模拟位置
                    new AlertDialog.Builder(DeveloperActivity.this).setMessage("生产包不允许模拟位置,请使用debug的包")
                            .setPositiveButton("sure", null).setNegativeButton("sure", null).create().show();
                    mockLocationSwitch.setChecked(false);
                } else {
                    // Switching off only acts when mock location was really enabled; it is then
                    // disabled and every activity is finished and the app exits, so the next
                    // launch starts without it.
                    if (LocationSdk.getInstance().isMockLocationEnabled()) {
                        LocationSdk.getInstance().setMockLocationEnabled(false);
                        TaxiDriverApplication.finishAllActivityAndExit();
                    }
                }
            }
        });

        sctxSettingsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DeveloperActivity.this, SCTXSettingActivity.class));
            }
        });
        titleText.setText("开发者模式");
        // This same environment name is what showEnvList compares against to check the current
        // row.
        currentEnvText.setText(AppConfig.getEnvironment());
        refreshHostTexts();
        // The two requests run independently. Their callbacks only handle success, and a null or
        // empty result leaves that list unfilled.
        requestEnvList();
        fetchGrayLanes();
        //返回按钮
        titleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        //刷新host列表
        ipConfigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the host list and config. On success the labels are re-read from
                // HostManager on the main thread; on failure the old texts stay.
                TaxiDriverApplication.getInstance().getIpListAndConfigInfo(new HostListCache.Listener() {
                    @Override
                    public void onSuccess() {
                        // told on the HTTP client's thread: the texts are set on the main thread
                        runOnUiThread(() -> refreshHostTexts());
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
    }

    //刷新host地址
    private void refreshHostTexts() {
        // Reads the four host addresses from HostManager and the client id from the session. It
        // sets view text, so it must run on the main thread.
        baipiHostText.setText(HostManager.getInstance().getHostUrl(HostType.BAIPI));
        h5HostText.setText(HostManager.getInstance().getHostUrl(HostType.H5));
        restHostText.setText(HostManager.getInstance().getHostUrl(HostType.REST));
        imHostText.setText(HostManager.getInstance().getHostUrl(HostType.IM));
        cidText.setText(UserSession.getInstance().getCid());
    }

    //获得环境列表
    public void requestEnvList() {
        // The request body carries only the client id, and the device info built by ApiUtils goes
        // with it.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cid", UserSession.getInstance().getCid());
        HttpClient.getInstance().postNoCache(AppConfig.toEnvUrl("https://uni.example/app/uni/listenv"),
                params,
                ApiUtils.buildDeviceInfo(),
                new HttpClient.HttpCallback<EnvResp>() {
                    @Override
                    public void onSuccess(EnvResp envResp) {
                        if (envResp == null) {
                            return;
                        }
                        if (envResp != null && envResp.getEnvList() != null) {
                            List<String> list = envResp.getEnvList();
                            if (list != null && list.size() > 0) {
                                // Names are sorted in place, so the list order does not depend on
                                // the server; for example test2, dev, test1 is shown as dev,
                                // test1, test2.
                                Collections.sort(list);
                                showEnvList(list);
                            }
                        }
                    }
                });
    }

    /**
     * 显示环境列表
     */
    private void showEnvList(final List<String> envs) {
        // Builds one map per non-empty name, keyed to match the from array. SimpleAdapter then
        // writes the name into the text view and the boolean into the checked box, so only the row
        // equal to AppConfig.getEnvironment() starts checked.
        if (envs != null && envs.size() >= 1) {
            List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
            Map<String, Object> item;
            for (String env : envs) {
                if (TextUtils.isEmpty(env)) {
                    continue;
                }
                item = new HashMap<String, Object>();
                item.put("env", env);
                item.put("isCurrentEnv", env.equals(AppConfig.getEnvironment()));
                data.add(item);
            }
            String[] from = new String[]{"env", "isCurrentEnv"};
            int[] to = new int[]{R.id.tv_env_name, R.id.box_env_checked};
            SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_developer_envlist, from, to);
            envListView.setAdapter(adapter);
            envListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, final int position, long id) {
                    // 当前已经是要选择环境，就不弹窗
                    if (AppConfig.getEnvironment().equals(envs.get(position))) {
                        ToastUtils.showShortToast("当前已是" + envs.get(position) + "环境");
                        return;
                    }

                    // 弹窗
                    TwoButtonDialog dialog = new TwoButtonDialog(DeveloperActivity.this);
                    dialog.setTitleText("提示");
                    dialog.setContentHtml("确认切换到" + envs.get(position) + "环境吗？");
                    dialog.setLeftButton("取消", null);
                    dialog.setRightButton("切换", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String envName = envs.get(position);
                            // The chosen environment's host list is fetched before anything is
                            // deleted. The result is posted to the main looper because the work
                            // below shows toasts and calls Activity methods.
                            HostManager.getInstance().fetchHostsFromUrl(envs.get(position), new HostCallback() {
                                @Override
                                public void onResult(boolean result, JSONArray data) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result) {
                                                // 清除缓存和应用数据（保留lib目录），保存新环境后退出应用
                                                FileUtils2.deleteFile(getExternalCacheDir());
                                                FileUtils2.deleteFile(getExternalFilesDir(""));
                                                File file = new File("/data/data/" + getPackageName());
                                                FileUtils2.deleteFileExcept("/data/data/" + getPackageName(), file, getPackageName() + "/lib");
                                                AppConfig.setEnvironment(envName);
                                                EventCheckEngine.getInstance().startFetch();
                                                // The name is stored under sp_env in PrefStore as
                                                // well as through AppConfig, and both writes happen
                                                // after the wipe.
                                                PrefStore.getInstance().putString3("sp_env", envName);
                                                // If exiting fails, the exception is only logged; by
                                                // this point the new environment is already saved.
                                                try {
                                                    LiteApplication.exitApp();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                // When the host list could not be fetched, nothing
                                                // is deleted and the current environment stays.
                                                ToastUtils.showShortToast("切换环境失败，原因：无法获取到对应环境的完整ip列表");
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private void fetchGrayLanes() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Requests page number 0 with a page size of 100 lanes.
        params.put("page_size", "100");
        params.put("page_num", "0");
        HttpClient.getInstance().postNoCache(AppConfig.toEnvUrl(GRAY_CONFIG_URL),
                params,
                ApiUtils.buildDeviceInfo(),
                new HttpClient.HttpCallback<LaneBean>() {
                    @Override
                    public void onSuccess(LaneBean laneBean) {
                        if (laneBean == null) {
                            return;
                        }
                        List<String> list = laneBean.getGrays();
                        if (list != null && !list.isEmpty()) {
                            // Lanes are sorted and the no-lane option is then inserted at index 0,
                            // so it always heads the list; for example b, a becomes no lane, a, b.
                            Collections.sort(list);
                            list.add(0, "不设置泳道");
                            showGrayLanes(list);
                        }
                    }
                });
    }

    private void showGrayLanes(final List<String> envs) {
        // The lane stored in LaneSelectManager decides which row starts checked. selectedLaneIndex
        // defaults to the last position and moves to the index whose name equals that lane.
        String currentEnv = LaneSelectManager.getInstance().getLane();
        this.selectedLaneIndex = envs.size() - 1;
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> item;
        for (int i = 0; i < envs.size(); i++) {
            String env = envs.get(i);
            if (!TextUtils.isEmpty(env)) {
                item = new HashMap<String, Object>();
                item.put("env", env);
                item.put("isCurrentEnv", env.equals(currentEnv));
                data.add(item);
            }
            if (env.equals(currentEnv)) {
                this.selectedLaneIndex = i;
            }
        }
        String[] from = new String[]{"env", "isCurrentEnv"};
        int[] to = new int[]{R.id.tv_env_name, R.id.box_env_checked};
        final SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_developer_envlist, from, to);
        grayListView.setAdapter(adapter);
        grayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View v, final int position, long id) {
                // 弹窗
                TwoButtonDialog dialog = new TwoButtonDialog(DeveloperActivity.this);
                dialog.setTitleText("提示");
                dialog.setContentHtml("确认使用 " + envs.get(position) + " 泳道吗？");
                dialog.setLeftButton("取消", null);
                dialog.setRightButton("使用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Confirming unchecks the old row, checks the chosen one, refreshes
                            // the adapter and then passes the name to setLane. For the first row,
                            // that name is the no-lane label itself. Any exception is caught and
                            // ignored.
                            if (adapter != null) {
                                data.get(selectedLaneIndex).put("isCurrentEnv", false);
                                selectedLaneIndex = position;
                                data.get(selectedLaneIndex).put("isCurrentEnv", true);
                                adapter.notifyDataSetChanged();
                                String laneStr = envs.get(position);
                                LaneSelectManager.getInstance().setLane(laneStr);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                dialog.show();
            }
        });
    }
}
