/*
 * Converts a list of location fixes into IM location entities, one per fix and in the same order,
 * with the map type fixed to 1. A null list throws, because its size is read first.
 */
package im.client;

import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.imlib.entity.IMLocEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationConverter {

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    public static List<IMLocEntity> convert(List<DDLocation> locationList){
        IMLocEntity entity;
        List<IMLocEntity> result = new ArrayList<>(locationList.size());
        for (DDLocation location : locationList){
            entity = new IMLocEntity();
            entity.setAccuracy(location.accuracy);
            // Fixes whose source value is 2 take their coordinates from getBDLatLng(); every other
            // fix uses its raw latitude and longitude.
            if (location.from == 2) {
                entity.setLat(location.getBDLatLng().lat);
                entity.setLng(location.getBDLatLng().lng);
            } else {
                entity.setLat(location.latitude);
                entity.setLng(location.longitude);
            }
            // Direction and altitude are narrowed to float to fit the entity's fields.
            entity.setDir((float) location.direction);
            entity.setAltitude((float) location.altitude);
            entity.setTime(location.timeStamp);
            entity.setMapType(1);
            entity.setCollectType(location.type);
            entity.setSpeed(location.speed);
            entity.setLocTime(location.locationTime);
            result.add(entity);
        }
        return result;
    }



}
