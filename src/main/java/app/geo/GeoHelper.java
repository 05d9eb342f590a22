/*
 * Static map helpers that share no state. One copies a bundled asset into the app's private files
 * directory once and returns its path. One finds the south-west and north-east corners enclosing a
 * list of points. One tests a point against a polygon by counting edge crossings. Each method
 * stands alone and can be called in any order.
 */
package app.geo;

import android.content.Context;

import androidx.core.util.Pair;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.TYPE;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 地图相关工具：复制资源文件、计算坐标范围、判断点是否在多边形内
 */
public class GeoHelper {

    /**
     * 将 assets 中的文件复制到 files 目录（已存在则不复制），返回目标文件路径
     */
    public static String copyAssetToFile(Context context, String assetName) {
        // Both streams start null so the finally block closes only those that were opened. On the
        // early return for an existing file, neither is opened.
        InputStream is = null;
        FileOutputStream fos = null;
        // Stays null until getFilesDir succeeds, which tells the catch block whether there is a
        // target path to delete.
        String filesDir = null;
        File file;
        try {
            filesDir = context.getFilesDir().getAbsolutePath();
            file = new File(filesDir + "/" + assetName);
            if (file.exists()) {
                return filesDir + "/" + assetName;
            } else {
                //从 assets 目录中复制某文件内容
                is = context.getAssets().open("" + assetName);
                // The buffer is sized from available(), so the whole asset is held in memory
                // before anything is written.
                int length = is.available();
                //创建 byte 数组
                byte[] buffer = new byte[length];
                // 将资源文件的内容读取到 byte 数组中
                int offset = 0;
                // read may return fewer bytes than requested, so this loops until the buffer is
                // full or read returns -1 at end of stream. offset then counts the bytes actually
                // read, and that count is what gets written.
                while (offset < length) {
                    int count = is.read(buffer, offset, length - offset);
                    if (count < 0) break;
                    offset += count;
                }
                //在文件系统中根据路径创建一个新的空文件
                file.createNewFile();
                //获取 FileOutputStream 对象
                fos = new FileOutputStream(file);
                //将 byte 数组写入文件
                fos.write(buffer, 0, offset);
            }
        } catch (IOException e) {
            // After an IOException the incomplete file is removed so a later call copies again,
            // and null is returned.
            e.printStackTrace();
            if (filesDir != null) {
                new File(filesDir + "/" + assetName).delete();
            }
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filesDir + "/" + assetName;
    }

    /**
     * 获取传入坐标列表的矩形区域左下、右上两个点坐标
     *
     * @param coordinates 传入坐标列表
     * @return left-bottom, right-top 左下、右上两个点坐标
     */
    public static Pair<LatLng, LatLng> boundingBox(List<LatLng> coordinates) {
        if (coordinates == null || coordinates.size() < 2) return null;
        TYPE type = coordinates.get(0).origin;
        // The bounds start from the first point, and the loop widens them with every point whose
        // lat and lng are both nonzero. Example: (30,120), (31,121), (0,5) gives corners (30,120)
        // and (31,121), with the third point skipped.
        double minLng = coordinates.get(0).lng;
        double minLat = coordinates.get(0).lat;
        double maxLng = coordinates.get(0).lng;
        double maxLat = coordinates.get(0).lat;
        for (LatLng latlng : coordinates) {
            if (latlng.lat != 0 && latlng.lng != 0.0d) {
                minLng = Math.min(minLng, latlng.lng);
                minLat = Math.min(minLat, latlng.lat);
                maxLng = Math.max(maxLng, latlng.lng);
                maxLat = Math.max(maxLat, latlng.lat);
            }
        }
        return new Pair<>(new LatLng(minLat, minLng, type), new LatLng(maxLat, maxLng, type));
    }

    /**
     * 判断点是否在多边形区域内
     * <p>
     * 射线法（PNPoly）
     * @param latLngs polygon-coordinate-list
     * @param latLng  点
     * @return 是否在区域内
     */
    public static boolean isPointInPolygon(List<LatLng> latLngs, LatLng latLng) {
        // A null list or point throws NullPointerException rather than returning false.
        if (latLngs.size() < 3) return false;//polygon at least 3 coordinate
        int n = latLngs.size();
        int numOfIntersection = 0; //value of result
        for (int i = 0; i < n; i++) {
            double srcLonX, srcLatY, dstLonX, dstLatY;
            //compute srcLonX srcLatY dstLonX dstLatY
            //如果是最后一个点则输入第一个点和最后一个点
            if (i == n - 1) {
                srcLonX = latLngs.get(i).lng;
                srcLatY = latLngs.get(i).lat;
                dstLonX = latLngs.get(0).lng;
                dstLatY = latLngs.get(0).lat;
            } else {
                //其它情况则取当前和下一个
                srcLonX = latLngs.get(i).lng;
                srcLatY = latLngs.get(i).lat;
                dstLonX = latLngs.get(i + 1).lng;
                dstLatY = latLngs.get(i + 1).lat;
            }
            // An edge counts only when the point's latitude lies in the half-open range [lower,
            // upper) of that edge. So a vertex at the ray's latitude is counted once, and
            // horizontal edges never pass.
            if (latLng.lat >= srcLatY && latLng.lat < dstLatY || latLng.lat >= dstLatY && latLng.lat < srcLatY) {
                //防止除以0
                double d = srcLatY - dstLatY;
                // Interpolates the edge's longitude at the point's latitude and counts a crossing
                // when that longitude lies west of the point. Example: a square with corners at
                // lat/lng 0 and 10, and the point (5,5). Edge (0,10)->(10,10) gives 10, not less
                // than 5. Edge (10,0)->(0,0) gives 0, which is counted. One crossing is odd, so
                // the point is inside.
                if (Math.abs(d) > 0 && srcLonX - (srcLonX - dstLonX) * (srcLatY - latLng.lat) / d < latLng.lng) {
                    numOfIntersection++;
                }
            }
        }
        //偶数则在多边形外
        return numOfIntersection % 2 != 0;
    }

}
