package app.map.api;

/**
 * 地图组件接口
 */
public interface MapComponent {
}
