/*
 * Recommended-point search strategy that queries the search endpoint with the location's TX
 * coordinate and reports up to three items. execute sends the request, and every outcome is
 * re-posted through MainThreadRunner. A failure or an empty list goes to executeNext. Otherwise
 * filterAndSort orders entries by line distance, flags whether any lies within MAX_LINE_DISTANCE,
 * and passes the result to the listener with strategy type 2. latestRequestToken drops responses
 * from every request except the newest.
 */
package app.map.view.poi.tencent;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterix.dordetec.location.entity.DDPoiItem;
import com.evterix.dordetec.map.poi.entity.TXMapPointEntity;
import com.evterix.dordetec.map.poi.entity.TXRecommendPoiResp;
import com.google.gson.Gson;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.common.LocationSdk;
import app.map.view.poi.PoiRequestParam;
import app.map.view.poi.PoiResultListener;
import app.map.view.poi.RecommendPoint;
import app.nav.walk.MainThreadRunner;
import app.sctx.net.OverviewPathClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 腾讯推荐点搜索策略
 */
public class TencentRecommendPoiSearch extends RecommendPoint {

    /**
     * Base address; requestRecommend appends the key, location, user_id, output and callback query
     * parameters.
     */
    public static final String SEARCH_URL = "https://apis.map.qq.com/ws/tpp/v1/search";
    /**
     * Compared inclusively with getLine_distance, so a distance of exactly 40 counts as nearby.
     */
    public static final int MAX_LINE_DISTANCE = 40;

    /**
     * Replaced by a new Object on each request; responses compare by identity, so callbacks from
     * an older request are dropped.
     */
    public Object latestRequestToken;

    @Override
    public void execute(@NonNull final PoiRequestParam param, @Nullable final PoiResultListener listener) {
        requestRecommend(param, new RecommendCallback() {
            @Override
            public void onSuccess(final TXRecommendPoiResp data) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty response is treated like a failure and passed to the next
                        // strategy with a null third argument.
                        if (data == null || data.getData() == null || data.getData().size() <= 0) {
                            executeNext(param, listener, null);
                        } else {
                            filterAndSort(data.getData(), listener);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        executeNext(param, listener, null);
                    }
                });
            }
        });
    }

    private void requestRecommend(PoiRequestParam param, final RecommendCallback callback) {

        // Without a callback no request is sent at all.
        if (callback == null) {
            return;
        }
        // Missing input fails at once, without a network call.
        if (param == null || param.getLatLng() == null) {
            callback.onFail();
            return;
        }

        // 只使用腾讯坐标
        LatLng latLng = param.getLatLng().getTX();

        if (latLng == null) {
            callback.onFail();
            return;
        }
        String encodeLatLng = null;
        // URLEncoder turns the comma into %2C, so 39.9,116.4 becomes 39.9%2C116.4; an encoding
        // exception leaves the value null, which fails below.
        try {
            encodeLatLng = URLEncoder.encode(
                    latLng.latitude + "," + latLng.longitude, "utf-8");
        } catch (Exception e) {
            // ignore
        }
        if (TextUtils.isEmpty(encodeLatLng)) {
            callback.onFail();
            return;
        }

        // TextUtils.isEmpty also covers null, so a missing user ID is sent as "default".
        StringBuilder sb = new StringBuilder(SEARCH_URL)
                .append("?key=").append(getApiKey())
                .append("&").append("location=").append(encodeLatLng)
                .append("&").append("user_id=").append(TextUtils.isEmpty(param.getUserID()) ? "default" : param.getUserID())
                .append("&").append("output=").append("json")
                .append("&").append("callback=").append("cb");

        // 只处理最近一次请求的结果
        final Object token = latestRequestToken = new Object();

        OverviewPathClient client = new OverviewPathClient();
        client.getByUrl(sb.toString(), new OverviewPathClient.OverviewCallback() {
            @Override
            public void failed(Call call, IOException e) {
                if (token != latestRequestToken) {
                    return;
                }
                callback.onFail();
            }

            @Override
            public void success(Call call, Response response) throws IOException {
                TXRecommendPoiResp resp = null;
                try {
                    // A null response, a non-2xx status or a null body leaves resp null, and a
                    // Gson parse exception is swallowed the same way; all end in onFail.
                    if (response == null || !response.isSuccessful() || response.body() == null) {

                    } else {
                        resp = new Gson().fromJson(response.body().string(), TXRecommendPoiResp.class);
                    }
                } catch (Exception ignore) {

                }
                // Both branches check the token, so a superseded request triggers neither onFail
                // nor onSuccess; onSuccess only ever receives a non-empty list.
                if (resp == null || resp.getData() == null || resp.getData().size() <= 0) {
                    if (token != latestRequestToken) {
                        return;
                    }
                    callback.onFail();
                } else { //回调结果
                    if (token != latestRequestToken) {
                        return;
                    }
                    callback.onSuccess(resp);
                }
            }
        });
    }

    private void filterAndSort(List<TXMapPointEntity> data, @Nullable PoiResultListener listener) {
        List<DDPoiItem> poiItems = new ArrayList<>();

        // 先用距离从小到大排序
        Collections.sort(data, new Comparator<TXMapPointEntity>() {
            @Override
            public int compare(TXMapPointEntity o1, TXMapPointEntity o2) {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                return o1.getLine_distance() - o2.getLine_distance();
            }
        });

        boolean hasNearBy = false;
        // 取正常的结果返回,并标记是否有在40范围内的
        for (TXMapPointEntity mPoi : data) {
            if (mPoi == null || mPoi.getDdPoiItem() == null) {
                continue;
            }
            if (mPoi.getLine_distance() <= MAX_LINE_DISTANCE && !hasNearBy) {
                hasNearBy = true;
            }
            poiItems.add(mPoi.getDdPoiItem());
        }
        //超过三个取前三个
        if (poiItems.size() > 3) {
            // subList returns a view backed by the local list, holding the three nearest kept
            // items.
            poiItems = poiItems.subList(0, 3);
        }
        if (listener != null) {
            // With a null listener the results are computed and dropped.
            listener.onRecommendPointsPaged(poiItems, hasNearBy, getStrategyType());
        }
    }

    @Override
    public int getStrategyType() {
        // Fixed identifier this strategy passes to onRecommendPointsPaged.
        return 2;
    }

    /**
     * 腾讯位置服务的key,优先使用配置的值
     *
     * @return key
     */
    private String getApiKey() {
        // Returns LocationSdk's city code when it is non-empty, otherwise the built-in constant.
        if (!TextUtils.isEmpty(LocationSdk.getInstance().getCityCode())) {
            return LocationSdk.getInstance().getCityCode();
        }

        return "YOUR_TENCENT_WS_KEY";
    }

    /**
     * onSuccess is only called with a non-empty data list; every other outcome is onFail.
     */
    public interface RecommendCallback {
        void onSuccess(TXRecommendPoiResp data);

        void onFail();
    }
}
