package app.callback;

import com.evterix.dordetec.location.entity.DDLocation;

/**
 * 外部缓存定位数据
 */
public interface LocationCache {
  /**
   * 保存定位
   *
   * @param location
   */
  void saveLocation(DDLocation location);
  
  /**
   * 获取缓存位置数据
   *
   * @return
   */
  DDLocation getCacheLocation();
}
