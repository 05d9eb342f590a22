/*
 * Loads PNG icons from a directory into map BitmapDescriptors, each decoded, scaled by
 * BitmapUtil.scaleForScreen and wrapped. Files are sorted by name length, then by name. For
 * USE_SDK.BD the list is rotated to begin three quarters of the way through. When the directory
 * yields no files or no descriptors, loading passes to the fallback source, and the result is null
 * if there is none.
 */
package app.theme.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evterix.dordetec.sctx.entity.USE_SDK;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

import app.nav.walk.BitmapUtil;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileIconSource implements IconSource{

    public String dirPath;

    /**
     * Stays null with the one-argument constructor and is still passed to scaleForScreen as is.
     */
    public Context context = null;
    public IconSource fallback;


    public FileIconSource(String path) {
        this.dirPath = path;
    }

    public FileIconSource(String roadDir, Context context) {

        this.dirPath = roadDir;
        this.context = context;
    }

    @Override
    public void setFallback(IconSource source) {
        this.fallback = source;
    }

    @Override
    public List<?> loadIcons(USE_SDK useSdk) {
        File[] files = listPngFiles();
        if (files != null && files.length != 0) {
            // BitmapDescriptorFactory here is the Tencent class imported above, whichever SDK is
            // selected.
            List<?> bitmaps = useSdk == USE_SDK.BD ? loadBitmapsRotated(files) : loadBitmaps(files);
            if (bitmaps != null && !bitmaps.isEmpty())
                return bitmaps;
        }

        // Reached when the path, directory or PNG list is missing, or when loading produced an
        // empty list.
        return fallback != null ? fallback.loadIcons(useSdk) : null;
    }


    /**
     * Returns an empty list, never null, when listPngFiles finds nothing.
     */
    public List<String> listFilePaths() {
        List<String> paths = new ArrayList<>();
        File[] files = listPngFiles();
        if (files == null) {
            return paths;
        }
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * 从 3/4 处的文件开始加载，再接上前面的文件
     */
    private List<BitmapDescriptor> loadBitmapsRotated(File[] files) {
        int size = files.length;
        BigDecimal bg = new BigDecimal(size);
        // Start index is floor(size × 0.75): for 8 files it is 6, giving the order 6,7,0…5; for 5
        // files it is 3 (from 3.75), giving 3,4,0,1,2; for 1 file it is 0, so nothing is rotated.
        int spriteStartIndex = bg.multiply(new BigDecimal(0.75)).intValue();
        List<BitmapDescriptor> bitmaps = new ArrayList<>(size);
        try {
            for (int i = spriteStartIndex; i < size; i++) {
                Bitmap bitmap = BitmapFactory. decodeFile(files[i].getAbsolutePath());
                bitmap = BitmapUtil.scaleForScreen(bitmap, context);
                BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(bitmap);
                bitmaps.add(b);
            }
            for (int i = 0; i < spriteStartIndex; i++) {
                Bitmap bitmap = BitmapFactory. decodeFile(files[i].getAbsolutePath());
                bitmap = BitmapUtil.scaleForScreen(bitmap, context);
                BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(bitmap);
                bitmaps.add(b);
            }
        } catch (Exception e) {
        }
        return bitmaps;
    }

    private List<BitmapDescriptor> loadBitmaps(File[] files) {
        List<BitmapDescriptor> bitmaps = new ArrayList<>(files.length);
        try {
            for (File file : files) {
                Bitmap bitmap = BitmapFactory. decodeFile(file.getAbsolutePath());
                bitmap = BitmapUtil.scaleForScreen(bitmap, context);
                BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(bitmap);
                bitmaps.add(b);
            }
        } catch (Exception e) {
        }
        // Keeps the sorted file order; failures end the list early, as in the rotated loader.
        return bitmaps;
    }


    public final File[] listPngFiles() {
        if (TextUtils.isEmpty(dirPath)) {
            // Null here and on the checks below tells loadIcons to use the fallback.
            return null;
        }
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return null;
        }
        File[] files = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Case-sensitive match, so names ending in ".PNG" are skipped.
                return pathname.getName().endsWith(".png");
            }
        });

        if (files == null || files.length == 0) {
            return null;
        }

        // 先按文件名长度、再按文件名排序
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                try {
                    // Shorter names sort first, so "1.png", "2.png", "10.png" stay in numeric
                    // order instead of the plain string order 1, 10, 2.
                    if (lhs.getName().length() < rhs.getName().length()) {
                        return -1;
                    } else if (lhs.getName().length() == rhs.getName().length()) {
                        return lhs.getName().compareTo(rhs.getName());
                    } else {
                        return 1;
                    }
                } catch (Exception e) {
                    return 0;
                }
            }
        });

        return files;
    }
}
