/*
 * Starts a call-SDK session from the Intent, where a JSON "params" string and an int "type" choose
 * between normal and service login. processIntent parses the JSON, builds a request-parameter map
 * and asks CallApi for a call URL by account. On success it stores that URL in the static
 * ApiConfig.callBaseUrl and hands off to login or serviceLogin. Each of those requests the init
 * config with a callback that holds this activity. Every input or parse failure shows a toast and
 * finishes the activity.
 */
package com.caltavex.hollyphonesdk_a.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavex.hollyphonesdk_a.R;

import phone.sdk.PhoneSdk;
import app.api.ApiConfig;
import app.api.CallApi;
import app.helper.AppHelper;
import app.listener.Callback2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HollyPhoneInitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holly_phone_init);
        // Runs after setContentView because initViews looks up views in the inflated layout;
        // processIntent may call finish before the screen is ever used.
        setup();
    }

    /**
     * 处理通过 Intent 传递过来的参数。
     * 该方法会从 Intent 中提取类型、账户、用户名、密码等信息，并进行初始化流程。
     */
    public final void processIntent() {
        // 获取传入的类型，默认为0
        int requestType = getIntent().getIntExtra("type", 0);

        // 获取传入的参数字符串
        String paramsStr = getIntent().getStringExtra("params");

        // 如果参数为空，则显示提示并关闭页面
        if (TextUtils.isEmpty(paramsStr)) {
            AppHelper.showToastIfAttached(getApplicationContext(), "参数异常");
            finish();
            return;
        }

        // optString returns an empty string for a missing key, so absent fields become "" rather
        // than null; only a malformed params string reaches the outer catch.
        try {
            // 将参数字符串转换为 JSONObject 并解析各个字段
            JSONObject jsonObject = new JSONObject(paramsStr);
            final String account = jsonObject.optString("account"); // 账户
            final String phoneNum = jsonObject.optString("phoneNum");
            final String loginName = jsonObject.optString("loginName");
            final String password = jsonObject.optString("password");
            final String serviceNumber = jsonObject.optString("serviceNumber");
            // Read from the Intent extras rather than the JSON, and -1 when that extra is absent.
            final int serviceIcon = getIntent().getIntExtra("serviceIcon", -1);
            final String extraParams = jsonObject.optString("extraParams");
            final Map<String, String> params;
            // The fixed entries go in first, so any key repeated in extraParams overwrites them;
            // for example, extraParams {"platform":"web"} leaves platform as "web".
            params = new HashMap<>();
            params.put("platform", "android");
            params.put("sdkversion", "1.0.0");
            params.put("appUnique", AppHelper.getAppUniqueId());
            params.put("appCreateTime", PhoneSdk.initTime);
            if (!TextUtils.isEmpty(extraParams)) {
                // Malformed extraParams is only logged, so the map keeps its fixed entries and the
                // login still proceeds.
                try {
                    JSONObject o = new JSONObject(extraParams);
                    Iterator<String> keys = o.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = o.getString(key);
                        params.put(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Both request types need the account, because the call URL lookup is keyed by it.
            if (!TextUtils.isEmpty(account)) {
                // 调用API获取呼叫URL
                CallApi.getInstance().fetchCallUrl(account, new Callback2<String>() {
                    @Override
                    public void onSuccess(String value) {
                        // The fetched value is written to ApiConfig.callBaseUrl before either
                        // login starts, so it is already set when fetchInitConfig runs. A type
                        // other than 0 or 1 stores it but starts no login and leaves the activity
                        // open.
                        onTokenReceived(value);
                    }

                    /**
                     * 获取到请求token后执行的操作
                     * @param token 获取到的token值
                     */
                    public void onTokenReceived(String token) {
                        // 保存token到静态变量
                        ApiConfig.callBaseUrl = token;
                        // 根据请求类型进行后续操作
                        if (requestType == 0) {
                            startLogin(HollyPhoneInitActivity.this, loginName, password, phoneNum, params);
                        } else if (requestType == 1) {
                            // Type 1 also carries the account, the service number and the icon
                            // read from the Intent.
                            startServiceLogin(HollyPhoneInitActivity.this, account, serviceNumber, phoneNum, serviceIcon, params);
                        }
                    }

                    @Override
                    public void onError(final String errMsg) {
                        // 在主线程显示错误信息并关闭页面
                        AppHelper.runOnMainThread(new Runnable() {
                            // Posted to the main thread because the toast and finish touch the UI,
                            // whereas onSuccess calls straight through.
                            @Override
                            public void run() {
                                AppHelper.showToastIfAttached(getApplicationContext(), errMsg);
                                finish();
                            }
                        });
                    }
                });
            } else {
                // An empty or missing account ends the flow without any network call.
                AppHelper.showToastIfAttached(getApplicationContext(), "账户名没有传递");
                finish();
            }
        } catch (JSONException e) {
            AppHelper.showToastIfAttached(getApplicationContext(), "参数解析异常");
            finish();
        }
    }

    /**
     * 初始化用户界面元素和事件监听器
     *
     */
    public final void initViews() {
        // 返回按钮
        ImageView img_back_HollyPhoneInitActivity = findViewById(R.id.img_back_HollyPhoneInitActivity);
        img_back_HollyPhoneInitActivity.setOnClickListener(new View.OnClickListener() {
            /**
             * 处理点击事件
             *
             * @param v 被点击的视图
             */
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0); // 设置无动画效果
            }
        });

        // 注册状态
        TextView tv_registState_HollyPhoneInitActivity = findViewById(R.id.tv_registState_HollyPhoneInitActivity);
        TextView tv_version_HollyPhoneInitActivity = findViewById(R.id.tv_version_HollyPhoneInitActivity);

        tv_version_HollyPhoneInitActivity.setText("1.0.0");
        // Tapping the registration-state text makes the version label visible; its text is the
        // same "1.0.0" sent as sdkversion in the parameter map.
        tv_registState_HollyPhoneInitActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_version_HollyPhoneInitActivity.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置界面和数据
     */
    public final void setup() {
        initViews();
        // 处理Intent参数
        processIntent();
    }

    /**
     * 启动登录流程
     */
    public static void startLogin(HollyPhoneInitActivity activity, String userName, String password, String phoneNum, Map<String, String> params) {
        // Forwards to the instance method on the given activity, which is how the anonymous
        // callback in processIntent reaches it.
        activity.login(userName, password, phoneNum, params);
    }

    /**
     * 普通登录
     */
    public final void login(final String userName, final String password, final String phoneNum, Map<String, String> params) {
        // Nothing is returned here; the flow continues inside the callback, which receives this
        // activity, phoneNum and the parameter map.
        CallApi.getInstance().fetchInitConfig(new LoginCallback(this, phoneNum, params));
    }

    /**
     * 启动服务登录流程
     */
    public static void startServiceLogin(HollyPhoneInitActivity activity, String account, String number, String phoneNum, int serviceIcon, Map<String, String> params) {
        activity.serviceLogin(account, number, phoneNum, serviceIcon, params);
    }

    /**
     * 服务登录
     */
    public final void serviceLogin(String account, String number, String phoneNum, int serviceIcon, Map<String, String> params) {
        // Makes the same init-config request as login, but with a ServiceLoginCallback that also
        // carries the service number and the icon.
        CallApi.getInstance().fetchInitConfig(new ServiceLoginCallback(this, number, serviceIcon, phoneNum, params));
    }
}
