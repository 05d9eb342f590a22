package app.route;

import android.content.Context;

import com.evterix.dordetec.entity.LatLng;

import java.util.ArrayList;

/**
 * 用于根据起点和终点获取路径
 */
public abstract class RoutePlanner {
    /**
     * 规划路径
     *
     * @param context context
     * @param origin  起点
     * @param dest    终点
     * @param cb      {@link RouteCallback}
     */
    public abstract void planRoute(Context context,
                                   LatLng origin,
                                   LatLng dest,
                                   RouteCallback cb);

    /**
     * 规划路径回调
     *
     * @param <ID> 路径数据类型
     */
    public interface RouteCallback<ID> {
        /**
         * 路径获取成功
         *
         * @param routes 路径数据
         */
        void onSuccess(ArrayList<ID> routes);

        /**
         * 路径获取失败
         */
        void onError();
    }
}
