/*
 * Reads files packaged in the app's assets and copies them to disk. getAssetFile and copyAssetFile
 * take paths relative to the mapbiz/ folder, while getRootAssetFile takes a path from the assets
 * root. Failures are logged and reported as null or false rather than thrown. The caller owns any
 * returned stream and must close it.
 */
package com.tencent.pangu.mapbiz.internal.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MBAssetUtil {

    public static final String TAG = "[MBAssetUtil]";

    public static final String ASSETS_ROOT = "mapbiz/";

    /**
     * 拷贝assets文件到指定路径，目标文件已存在时先删除
     */
    public static boolean copyAssetFile(String assetFilePath, String toPath,
			Context context) {
		if (context == null) {
			MBLogUtil.w(TAG + "Failed to copy asset file: invalid context");
			return false;
		}
		
		if (!MBFileUtil.checkDir(toPath, true)) {
			return false;
		}

		// The old file is deleted before the asset is opened, so a missing asset also leaves
		// nothing at toPath.
		File destFile = new File(toPath);
		if (destFile.exists()) {
			if (!destFile.delete()) {
				return false;
			}
		}

		InputStream is = getAssetFile(assetFilePath, context);
		if (is == null) {
			return false;
		}

		FileOutputStream fos = null;
		try {
			if (!destFile.createNewFile()) {
				return false;
			}
			fos = new FileOutputStream(destFile);
			MBIO.pipe(is, fos);
			return true;
		} catch (IOException e) {
			MBLogUtil.logEx(TAG + "Failed to copy asset file: " + assetFilePath, e);
		} finally {
			// Both streams are closed on every path through the try, including the early return
			// when createNewFile fails.
			MBIO.safeClose(is);
			MBIO.safeClose(fos);
		}
		return false;
	}

    public static InputStream getAssetFile(String assetFilePath,
			Context context) {
		// For example, "icons/a.png" opens "mapbiz/icons/a.png".
		return getRootAssetFile(ASSETS_ROOT + assetFilePath, context);
	}

    public static InputStream getRootAssetFile(String assetFilePath,
			Context context) {
		if (context == null) {
			MBLogUtil.w(TAG + "Failed to get asset file: invalid context");
			return null;
		}

		AssetManager assetManager = context.getAssets();
		if (assetManager == null) {
			MBLogUtil.w(TAG + "Failed to get asset file: invalid asset manager");
			return null;
		}

		try {
			return assetManager.open(assetFilePath);
		} catch (IOException e) {
			MBLogUtil.logEx(TAG + "Failed to get root asset file: "
					+ assetFilePath, e);
		}
		return null;
	}

}
