/*
 * Reads the screen size and status bar height in pixels from the Android window service and system
 * resources. Nothing is cached, so each call queries the current display.
 */
package app.nav.walk;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {
	
	/**
	 * 获取屏幕宽度
	 * @param context 上下文
	 * @return 屏幕宽度（单位：像素）
	 */
	public static int getScreenWidth(Context context){
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		if(wm == null){
			// -1 signals that no window manager was available, so callers must check for it before
			// treating the value as a size.
			return -1;
		}
		DisplayMetrics dm = new DisplayMetrics();
		// On API 17 and later, getRealMetrics reports the full display, including system bars;
		// earlier versions fall back to getMetrics, which can leave those areas out.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealMetrics(dm);
		}
		else{
			wm.getDefaultDisplay().getMetrics(dm);
		}
		return dm.widthPixels;
	}
	
	/**
	 * 获取屏幕高度
	 * @param context 上下文
	 * @return 屏幕高度（单位：像素）
	 */
	public static int getScreenHeight(Context context){
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		if(wm == null){
			return -1;
		}
		DisplayMetrics dm = new DisplayMetrics();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealMetrics(dm);
		}
		else{
			wm.getDefaultDisplay().getMetrics(dm);
		}
		return dm.heightPixels;
	}

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context){
		Resources resources = context.getResources();
		// Looks up the platform's "status_bar_height" dimension by name; an id of 0 means it was
		// not found, and the height then stays 0.
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
	    int height = 0;
	    if(resourceId > 0){
	    	height = resources.getDimensionPixelSize(resourceId);
	    }
	    return height;
	}
	
}
