/*
 * Location filter that rejects by returning null and accepts by returning the same object. It
 * rejects a null location, an accuracy above 300, or a location already marked ineffective. It
 * then requires both the stored timestamp and the parsed location time to lie within one minute of
 * now, on either side. Failing either time check also sets effective to false.
 */
package app.map.location.time;

import com.evterix.dordetec.location.entity.DDLocation;

import app.location.LocationFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 根据精度和定位时间过滤
 */
public class TimeAccuracyLocationFilter implements LocationFilter {
    @Override
    public DDLocation filter(DDLocation location) {
        if (location == null) return null;
        // The accuracy rejection leaves the effective flag untouched; only the two time checks
        // clear it.
        if (location.accuracy > 300) {
            return null;
        }
        // 原有有效定位则过滤逻辑生效，原有无效定位，不执行
        if (!location.isEffective()) {
            return null;
        }
        // The same clock reading is used for both time comparisons, so they judge against one
        // instant.
        long lastTime = System.currentTimeMillis();
        // 定位时间和当前时间是否在1分钟内
        if (Math.abs(lastTime - location.timeStamp) > 1 * 60 * 1000) {
            location.effective = false;
            return null;
        }
        // 转换成时间戳
        long locationTime = parseLocationTime(location.type, location.locationTime);
        // 定位时间戳和当前时间是否在1分钟内
        if (Math.abs(lastTime - locationTime) > 1 * 60 * 1000) {
            location.effective = false;
            return null;
        }
        return location;
    }

    /**
     * 解析定位时间,解析失败时返回当前时间
     */
    private long parseLocationTime(int type, String locationTime) {
        // Types other than 1 and 3 keep this current time, and so do a null or malformed string,
        // since the exception is caught. The second time check then passes by construction.
        long time = System.currentTimeMillis();
        try {
            // yyyy-MM-dd HH:mm:ss 格式
            if (type == 1) {
                // SimpleDateFormat interprets the text in the device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = simpleDateFormat.parse(locationTime);
                time = date.getTime();
            }
            // 毫秒时间戳
            else if (type == 3) {
                time = Long.parseLong(locationTime);
            }
        } catch (Exception e) {
        }
        return time;
    }
}
