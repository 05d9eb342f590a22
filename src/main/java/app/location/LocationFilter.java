/*
 * Maps one location to a filtered result, possibly null.
 */
package app.location;

import com.evterix.dordetec.location.entity.DDLocation;

/**
 * 定位过滤接口
 */
public interface LocationFilter {
  
  DDLocation filter(DDLocation location);
}
