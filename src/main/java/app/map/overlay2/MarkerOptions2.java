package app.map.overlay2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

/**
 * 用来设置 Marker 信息的类
 */
public class MarkerOptions2 {

    /**
     * Anchor values are fractions of the icon size. The default of 0.5 and 1 puts the
     * bottom-center of the icon on the position.
     */
    public float anchorX;
    public float anchorY;
    public int infoWindowOffsetX;
    public int infoWindowOffsetY;
    /**
     * Stored as given; no copy is made.
     */
    public Bundle extraInfo;

    /**
     * Null until setPosition is called; the constructor leaves it unset.
     */
    public LatLng position;
    public float rotation;
    public boolean draggable;
    public boolean flat;
    public boolean animated;
    public boolean visible;
    public String title;
    public boolean clickable;
    /**
     * Opacity; defaults to 1 and the setter does not clamp it.
     */
    public float alpha;

    /**
     * Defaults to 0, since the constructor does not assign it.
     */
    public int priority;

    /**
     * 默认构造函数
     */
    public MarkerOptions2() {
        // Fields not set here keep Java defaults: rotation 0, flat false, title null.
        anchorX = 0.5f;
        anchorY = 1;
        infoWindowOffsetX = 0;
        infoWindowOffsetY = 0;
        visible = true;
        draggable = false;
        alpha = 1;
        animated = false;
        clickable = true;
    }

    /**
     * 设置 Marker 的位置。
     *
     * @param position Marker 的地理坐标。
     */
    public MarkerOptions2 setPosition(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * 设置 Marker 覆盖物的旋转角度
     *
     * @param rotate 角度值
     */
    public MarkerOptions2 setRotation(float rotate) {
        this.rotation = rotate;
        return this;
    }

    /**
     * 设置 Marker 覆盖物是否允许拖动。 改变Marker 的拖动属性, 拖动属性为true时，可拖动。
     *
     * @param draggable true 设置为可以拖拽; false 禁止拖拽
     */
    public MarkerOptions2 setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * 设置是否开启 marker 动画
     *
     * @param isOn true，开启
     */
    public MarkerOptions2 setAnimated(boolean isOn) {
        this.animated = isOn;
        return this;
    }

    /**
     * 设置 Marker 覆盖物的是否可见。 改变Marker 的可见属性, 可见属性为true时，可见。
     *
     * @param visible true: 显示Marker覆盖物; false 隐藏
     */
    public MarkerOptions2 setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * 设置 Marker 覆盖物的标题.
     *
     * @param aTitle 标题文字.
     */
    public MarkerOptions2 setTitle(String aTitle) {
        this.title = aTitle;
        return this;
    }

    public MarkerOptions2 setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * 设置 Marker 覆盖物的图标相对于地理坐标的锚点。 锚点是：被标注点的位置处于目标位图位置的坐标点。
     *
     * @param anchorX 水平方向 锚点位置的 x 轴系数
     * @param anchorY 垂直方向 锚点位置的 y 轴系数
     */
    public MarkerOptions2 setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    /**
     * 设置 InfoWindow 相对于 Marker 的偏移位置
     *
     * @param x x轴偏移像素
     * @param y y轴偏移像素
     */
    public MarkerOptions2 setInfoWindowOffset(int x, int y) {
        this.infoWindowOffsetX = x;
        this.infoWindowOffsetY = y;
        return this;
    }

    /**
     * 设置 Marker 覆盖物包含的额外信息
     *
     * @param aBundle 额外信息
     */
    public MarkerOptions2 setExtraInfo(Bundle aBundle) {
        this.extraInfo = aBundle;
        return this;
    }

    /**
     * 设置 Marker 覆盖物的透明度
     *
     * @param alpha 不透明度，默认 alpha : 1
     */
    public MarkerOptions2 setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions2 setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * One icon field per map SDK. Each stays null until a setIcon call names its TYPE.
     */
    public BitmapDescriptor baiduIcon;
    public BitmapDescriptor tencentIcon;

    /**
     * 按地图类型设置 Marker 覆盖物图标
     */
    public MarkerOptions2 setIconResource(TYPE type, int resid) {
        // Only BAIDU and TENCENT write a field. Any other TYPE returns with both icons unchanged.
        if (type == TYPE.BAIDU) {
            baiduIcon =  BitmapDescriptorFactory.fromResource(resid);
        } else if (type == TYPE.TENCENT) {
            tencentIcon = com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromResource(resid);
        }
        return this;
    }

    /**
     * The TYPE picks which icon field is written; the other keeps its earlier value.
     */
    public MarkerOptions2 setIconFile(TYPE type, String file) {
        if (type == TYPE.BAIDU) {
            baiduIcon =  BitmapDescriptorFactory.fromFile(file);
        } else if (type == TYPE.TENCENT) {
            tencentIcon = com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromFile(file);
        }
        return this;
    }


    public MarkerOptions2 setIconBitmap(TYPE type, Bitmap bitmap) {
        if (type == TYPE.BAIDU) {
            baiduIcon =  BitmapDescriptorFactory.fromBitmap(bitmap);
        } else if (type == TYPE.TENCENT) {
            tencentIcon = com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return this;
    }

    public MarkerOptions2 setIconView(TYPE type, View view) {
        if (type == TYPE.BAIDU) {
            baiduIcon =  BitmapDescriptorFactory.fromView(view);
        } else if (type == TYPE.TENCENT) {
            tencentIcon = com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromView(view);
        }
        return this;
    }


    public MarkerOptions2 setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }
}
