/*
 * Android bitmap helpers: swapping red and blue between ARGB and ABGR, packing pixels into bytes,
 * drawing a bordered rectangle from a text setting, snapshotting a view, decoding from assets,
 * files, streams and resources, saving as PNG and scaling. Several paths catch OutOfMemoryError
 * and return null, so callers must handle a null bitmap. Asset loaders pass their stream to
 * loadFromInputStream, which closes it. Colors parsed by createRoundRectBitmap go through
 * convertAbgrToArgb before painting.
 */
package com.tencent.pangu.mapbiz.internal.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MBBitmapUtil {

	/**
	 * Prefix put in front of every log message from this class.
	 */
	public static final String TAG = "[MBBitmapUtil]";

	/**
	 * Masks for convertAbgrToArgb; EXCEPT_B_MASK & EXCEPT_R_MASK together give 0xFF00FF00, which
	 * keeps only alpha and green.
	 */
	public static final int ONLY_R_MASK = 0x00FF0000;
	public static final int ONLY_B_MASK = 0x000000FF;
	public static final int EXCEPT_B_MASK = 0xFFFFFF00;
	public static final int EXCEPT_R_MASK = 0xFF00FFFF;

	/**
	 * 将单个ARGB像素转成ABGR，颜色分量按alpha预乘
	 */
	public static int convertArgbToABGR(int input) {
		int nA = ((input >> 24) & 0xFF);
		// Alpha as a fraction from 0 to 1, used to scale each color channel.
		double nRadio = ((double) nA * 1.0) / 255;

		int nR = (input >> 16) & 0xFF;
		int nG = (input >> 8) & 0xFF;
		int nB = (input >> 0) & 0xFF;

		// Rounding up, e.g. 0x80643200 has A=128, R=100, G=50, B=0; R becomes ceil(50.2)=51, G
		// ceil(25.1)=26, giving 0x80001A33.
		nR = (int) Math.ceil(nR * nRadio);
		nG = (int) Math.ceil(nG * nRadio);
		nB = (int) Math.ceil(nB * nRadio);
		// Red moves to the lowest byte and blue to bits 16-23; alpha and green keep their places.
		return nA << 24 | nB << 16 | nG << 8 | nR;
	}

	/**
	 * 将ARGB转成ABGR
	 */
	public static void convertArgbToABGR(int[] px) {
		// Converts in place, overwriting the caller's array.
		for (int i = 0; i < px.length; i++) {
			px[i] = convertArgbToABGR(px[i]);
		}
	}

	public static byte[] convertToByteArray(int[] iBuffer) {
		// Four bytes per int, lowest byte first, so an ABGR int such as 0xAABBGGRR comes out as
		// RR, GG, BB, AA.
		byte[] pixels = new byte[iBuffer.length * 4];
		int j = 0;
		for (int i = 0; i < iBuffer.length; i++) {
			pixels[j++] = (byte) ((iBuffer[i] >> 0) & 0xff);
			pixels[j++] = (byte) ((iBuffer[i] >> 8) & 0xff);
			pixels[j++] = (byte) ((iBuffer[i] >> 16) & 0xff);
			pixels[j++] = (byte) ((iBuffer[i] >> 24) & 0xff);
		}
		return pixels;
	}

	/**
	 * 创建bitmap
	 */
	public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
		// Only OutOfMemoryError is caught and turned into null; other errors from createBitmap
		// still propagate.
		Bitmap bmp = null;
		try {
			bmp = Bitmap.createBitmap(width, height, config);
		} catch (OutOfMemoryError e) {
			MBLogUtil.e(TAG + "Failed to create bitmap!" + e.getMessage());
		}
		return bmp;
	}

	/**
	 * 显示圆角矩形底图
	 *
	 * @param bgsetting 14个字符的前缀后跟 w, h, fillc, borderc, borderwidth
	 */
	public static Bitmap createRoundRectBitmap(String bgsetting, float scale) {
		// Skips a 14-character prefix; a shorter string throws StringIndexOutOfBoundsException.
		String param = bgsetting.substring(14);
		String[] arrStr;
		int temp;
		int width = 0;
		int height = 0;
		long fillcolor = 0;
		long bordercolor = 0;
		float borderwidth = 0;
		if (MBStringUtil.isEmpty(param)) {
			return null;
		}
		// Fields must be separated by exactly comma plus space; fields past the fifth are ignored.
		arrStr = param.split(", ");
		if (arrStr == null || arrStr.length < 5) {
			return null;
		}

		Paint paint = null;
		Canvas canvas = null;
		Bitmap bitmap = null;
		RectF geoRgn = null;
		temp = 0;
		// Size is scaled and truncated, e.g. "40, 20" with scale 1.5 gives 60 by 30. Malformed
		// numbers throw NumberFormatException.
		width = (int) ((float) Integer.parseInt(arrStr[temp]) * scale);
		temp++;
		height = (int) ((float) Integer.parseInt(arrStr[temp]) * scale);
		temp++;
		// Colors are parsed as long and cast to int, so unsigned decimals up to 4294967295
		// (0xFFFFFFFF) are accepted.
		fillcolor = Long.parseLong(arrStr[temp]);
		temp++;
		bordercolor = Long.parseLong(arrStr[temp]);
		temp++;
		borderwidth = Float.parseFloat(arrStr[temp]);
		// Checked after scaling, so a zero or tiny scale also yields null.
		if (width <= 0 || height <= 0) {
			return null;
		}
		// 画笔
		paint = new Paint();
		paint.setAntiAlias(true);
		// Border width is used as given and is not multiplied by scale.
		paint.setStrokeWidth(borderwidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(MBBitmapUtil.convertAbgrToArgb((int) bordercolor));

		// 创建bitmap
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The rectangle covers the whole bitmap; the stroke is centred on its edges, so the outer
		// half of the border is clipped.
		geoRgn = new RectF();
		geoRgn.left = 0;
		geoRgn.top = 0;
		geoRgn.right = width;
		geoRgn.bottom = height;
		canvas = new Canvas(bitmap);

		// 先填充颜色
		canvas.drawColor(MBBitmapUtil.convertAbgrToArgb((int) fillcolor));

		// 画边线
		canvas.drawRect(geoRgn, paint);
		return bitmap;
	}

	public static NinePatchDrawable getNinePatchDrawable(Resources res, int id) {
		if (res == null) {
			return null;
		}

		// Throws ClassCastException if the resource is not a nine-patch drawable.
		return (NinePatchDrawable) res.getDrawable(id);
	}

	/**
	 * 对View截图
	 *
	 * @return 如果返回 null，说明抓图失败
	 */
	public static Bitmap getViewDrawingCache(View v) {
		// A density of -1 leaves the bitmap's default density in place.
		return getViewDrawingCacheForDensity(v, -1);
	}

	public static Bitmap getViewDrawingCacheForDensity(View v, int density) {
		if (v == null) {
			MBLogUtil.w(TAG + "Invalid view");
			return null;
		}
		int width = 0;
		int height = 0;
		Bitmap bmp = null;
		// On API 18 and older, a view without layout params gets wrap-content params before it is
		// measured.
		if (Build.VERSION.SDK_INT <= 18 && v.getLayoutParams() == null) {
			// Android 4.3以及之前版本
			v.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// The UNSPECIFIED constant used as a whole spec means size 0 with no limit, so the view
		// reports its natural size; it is then laid out at the origin.
		v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		width = v.getMeasuredWidth();
		height = v.getMeasuredHeight();
		v.layout(0, 0, width, height);
		if (width <= 0 || height <= 0) {
			MBLogUtil.w(TAG + "Invalid view size");
			return null;
		}
		try {
			bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			MBLogUtil.w(TAG + "Failed to get view drawing cache" + e.getMessage());
			return null;
		}
		if (bmp != null) {
			// Only a positive density overrides the bitmap's default.
			if (density > 0) {
				bmp.setDensity(density);
			}
			// Cleared to transparent so areas the view does not paint stay see-through.
			bmp.eraseColor(Color.TRANSPARENT);
			v.draw(new Canvas(bmp));
		}
		return bmp;
	}

	public static int convertAbgrToArgb(int color) {
		// Swaps bytes 0 and 2, e.g. 0xFF112233 becomes 0xFF332211; the masked red value is
		// non-negative, so the shift brings in no sign bits.
		return ((0xFF & color) << 16) | ((ONLY_R_MASK & color) >> 16)
				| (color & (EXCEPT_B_MASK & EXCEPT_R_MASK));
	}

	/**
	 * 从 assets 目录下加载 bitmap
	 */
	public static Bitmap loadFromAssets(String fileName, Context context) {
		InputStream is = MBAssetUtil.getAssetFile(fileName, context);
		if (is == null) {
			return null;
		}
		return loadFromInputStream(is);
	}

	public static Bitmap loadFromFile(File file) {
		// Missing files return null before any decoding is tried.
		if (file == null || !file.exists()) {
			return null;
		}
		return loadFromFile(file.getAbsolutePath());
	}

	public static Bitmap loadFromFile(String pathName, Bitmap.Config opts) {
		if (pathName == null) {
			return null;
		}

		File file = new File(pathName);
		if (!file.exists()) {
			return null;
		}

		Bitmap bitmap = null;
		try {
			// decodeFile returns null for data it cannot decode; only out-of-memory is caught
			// here.
			bitmap = BitmapFactory.decodeFile(pathName);
		} catch (OutOfMemoryError e) {
			MBLogUtil.e(TAG + "Failed to decode file:" + pathName
					+ ",error:" + e.getMessage());
			return null;
		}
		return bitmap;
	}

	public static Bitmap loadFromFile(String fileFullPath) {
		if (MBStringUtil.isEmpty(fileFullPath)) {
			return null;
		}
		return loadFromFile(fileFullPath, null);
	}

	public static Bitmap loadFromInputStream(InputStream is) {
		if (is == null) {
			return null;
		}
		try {
			// The finally block passes the stream to MBIO.safeClose whether decoding succeeds or
			// fails.
			return BitmapFactory.decodeStream(is);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			MBLogUtil.e(TAG + "Failed to decode stream!" + e.getMessage());
		} finally {
			MBIO.safeClose(is);
		}
		return null;
	}

	public static Bitmap loadFromResource(int id, Context context) {
		// No null checks and no out-of-memory handling; a null context throws
		// NullPointerException.
		return BitmapFactory.decodeResource(context.getResources(), id);
	}

	public static Bitmap loadFromRootAssets(String fileName, Context context) {
		InputStream is = MBAssetUtil.getRootAssetFile(fileName, context);
		if (is == null) {
			return null;
		}
		return loadFromInputStream(is);
	}

	public static void saveBitmap(String root, String name, Bitmap bitmap) {
		// Root and name are simply joined, so root needs a trailing separator, e.g. "/data/x/" and
		// "map" give "/data/x/map.png".
		File file = new File(root + name + ".png");
		try {
			// A failure here is only logged; opening the output stream decides whether saving goes
			// on.
			file.createNewFile();
		} catch (IOException e1) {
			MBLogUtil.e(TAG + "saveBitmap failed." + e1.getMessage());
		}
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			MBLogUtil.e(TAG + "saveBitmap failed." + e.getMessage());
		}
		if (fileOutputStream == null) {
			return;
		}
		// 把位图输出到指定的文件中
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
		try {
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void saveMyBitmap(String name, Bitmap bitmap) {
		// Writes to the fixed /sdcard/ directory, creating it first if it is missing.
		File f = new File("/sdcard/");
		if (!f.exists()) {
			f.mkdirs();
		}
		saveBitmap("/sdcard/", name, bitmap);
	}

	public static void saveMyBitmap(String root, String name, Bitmap bitmap) {
		saveBitmap(root, name, bitmap);
	}

	/**
	 * 按比例缩放
	 */
	public static Bitmap scaleBitmap(Bitmap bmp, float s) {
		if (bmp == null || bmp.isRecycled()) {
			MBLogUtil.e(TAG + "scaleBitmap is null or recycled!");
			return null;
		}
		// A factor of 1 returns the same instance, not a copy.
		if (s == 1) {
			return bmp;
		}

		Matrix matrix = new Matrix();
		matrix.postScale(s, s);
		Bitmap newBmp = null;
		try {
			// Filtering is on for smoother scaling; any Throwable is logged and gives a null
			// result.
			newBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
		} catch (Throwable e) {
			MBLogUtil.e(TAG + "Failed to scale bmp!" + e.getMessage());
		}
		return newBmp;
	}

	/**
	 * 按比例缩放显示资源图片
	 */
	public static Bitmap scaleBitmap(Resources res, int drawableId, int scale) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Stops the decoder from rescaling the image to the screen density, so scaling starts from
		// the image's own pixel size.
		opts.inScaled = false;
		Bitmap bmpSrcRef = BitmapFactory.decodeResource(res, drawableId, opts);
		// The int factor becomes a float, so only whole-number scales can be requested here.
		return scaleBitmap(bmpSrcRef, scale * 1.0f / 1.0f);
	}
}
