/*
 * Static utilities shared across the app: toasts, string preferences, a persistent random install
 * id, main-thread dispatch, dp conversion, file copying, a log file path and overlay window
 * parameters for a floating view. Several methods read the static appContext. getAppUniqueId
 * builds on getPreference and putPreference, so the id survives restarts once it is committed.
 * runOnMainThread and the shared mainHandler let background code hand work to the UI thread.
 * createFloatLayoutParams reads the current float position from static fields of PhoneFloatView.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.caltavex.hollyphonesdk_a.view.PhoneFloatView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Static helper. setContext must run before the toast, preference, permission and unique-id
 * methods, because they all use the static appContext field.
 */
public class AppHelper
{
	public static	Context		appContext;
	public static	String		appName;

	/**
	 * Bound to the main looper when the class loads, so posted work runs on the UI thread no
	 * matter which thread first touches AppHelper.
	 */
	public static	final	Handler	mainHandler = new Handler(Looper.getMainLooper());

	public static void showToast(String text)
	{
		Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
	}

	public static String formatDate(Date date, String format)
	{
		// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe, between threads; it uses the default locale.
		return new SimpleDateFormat(format).format(date);
	}

	public static String getAppUniqueId()
	{
		// The first call finds the empty default, generates a random UUID and stores it with a
		// synchronous commit. Later calls return the stored string until that preference file is
		// cleared, for example by clearPreferences("HollyPhoneConfig").
		String uniqueId = getPreference("HollyPhoneConfig", "AppUnique", "");
		if ( TextUtils.isEmpty(uniqueId) ) {
			uniqueId = UUID.randomUUID().toString();
			putPreference("HollyPhoneConfig", "AppUnique", uniqueId);
		}
		return uniqueId;
	}

	public static void setContext(Context ctx)
	{
		appContext = ctx;
	}

	public static void setAppName(String name)
	{
		appName = name;
	}
	public static Context getContext()
	{
        return appContext;
    }

public static String getAppName()
	{
		// Falls back to "HollyPhone" only when no name was set; an empty string set explicitly is
		// returned as is.
		return appName == null ? "HollyPhone" : appName;
	}

	public static boolean isMainThread()
	{
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	public static Handler getMainHandler()
	{
		return mainHandler;
	}

	public static void runOnMainThread(Runnable runnable)
	{
		// On the UI thread the runnable runs inline before this returns; from any other thread it
		// is queued, and the caller returns before it runs.
		if (isMainThread()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	public static int dpToPx(Context context, int dp)
	{
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// For example, 16 dp at density 2.0 gives 32.0, cast to 32. The cast truncates, so 1 dp at
		// density 1.5 gives 1.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	}

	// Only checks the given context for null; the toast itself uses the application context.
	public static void showToastIfAttached(Context context, String text)
	{
		if (context != null) {
			Toast.makeText(AppHelper.appContext, text, Toast.LENGTH_SHORT).show();
		}
	}

	public static int getColor(Context context, int colorId)
	{
		if (context != null) {
			return context.getResources().getColor(colorId);
		}
		// Without a context, a fixed dark grey is returned instead of the resource color.
		return Color.parseColor("#333333");
	}

	public static boolean hasPermissions(String[] permissions)
	{
		// Stops at the first permission that is not granted; an empty array yields true.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(AppHelper.appContext, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	///////////////////////////////////////////////////////////
	// Preference
	///////////////////////////////////////////////////////////
	public static String getPreference(String prefName, String key, String defaultVal)
	{
		SharedPreferences prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return prefs.getString(key, defaultVal);
	}

	public static void	putPreference(String prefName, String key, String val)
	{
		SharedPreferences prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, val);
		// commit writes synchronously and blocks the calling thread until the file is written.
		editor.commit();
	}

	public static void clearPreferences(String prefName)
	{
		SharedPreferences prefs = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
	}

	public static int getScreenWidth(Context context)
	{
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return displayMetrics.widthPixels;
	}

    public static String getPackageName(Context context)
	{
		return context.getPackageName();
    }

	public static Bitmap decodeBitmapResource(Context context, int resId)
    {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

	public static String getLogFilePath(Context context)
	{
		// Creates the Log directory under the app-specific external files directory when needed,
		// then returns a fixed file name inside it.
		File	dir = new File( context.getExternalFilesDir((String)null)+"/Log");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath()+"/hollyphoneLog.txt";
	}

	public static boolean copyFile(File sourceFile, File destinationFile)
	{
		// Each failed precondition returns false before the destination is touched.
		if ( !sourceFile.exists())
		{
			return false;
		}
		if (!sourceFile.isFile())
		{
			return false;
		}
		if ( !sourceFile.canRead())
		{
			return false;
		}
		// A destination with no parent path, such as a bare relative file name, is refused.
		if (destinationFile.getParentFile() == null)
		{
			return false;
		}
		if (!destinationFile.getParentFile().exists())
		{
			destinationFile.getParentFile().mkdirs();
		}
		if (destinationFile.exists())
		{
			// Any existing destination is removed first, so a failure partway through leaves a
			// partial or missing file rather than the old content.
			destinationFile.delete();
		}
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		byte[] content = new byte[4096];
		try {
			bis = new BufferedInputStream( new FileInputStream(sourceFile));
			bos = new BufferedOutputStream( new FileOutputStream(destinationFile));
			int readLength;
			// Copies in chunks of up to 4096 bytes until read returns -1 at end of file; a
			// zero-length read writes nothing. A 10000-byte file copies as 4096 + 4096 + 1808
			// bytes when each read fills the buffer.
			while ((readLength = bis.read(content, 0, 4096)) != -1 )
			{
				if (readLength > 0)
				{
					bos.write(content, 0, readLength);
				}
			}
			bos.flush();

		} catch (Exception e) {
			Log.e("copyFile", "exception:", e);
			return false;
		} finally {
			// Both streams are closed in finally whether or not the copy succeeded; close errors
			// are only printed and do not change the result.
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	// Overlay window parameters for the floating phone view.
	public static WindowManager.LayoutParams createFloatLayoutParams()
	{
		WindowManager.LayoutParams param = new WindowManager.LayoutParams();
		param.width = WindowManager.LayoutParams.WRAP_CONTENT;
		param.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// With START|TOP gravity, x and y are offsets from the top-left corner, taken from the
		// last stored float position.
		param.gravity = Gravity.START | Gravity.TOP;
		param.x = PhoneFloatView.floatX;
		param.y = PhoneFloatView.floatY;
		// FLAG_NOT_FOCUSABLE leaves key input with the window underneath, and FLAG_NOT_TOUCH_MODAL
		// lets touches outside the view pass through to other windows.
		param.flags =
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
						WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL ;
		param.format = PixelFormat.TRANSPARENT;
		// Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows; older releases
		// use TYPE_PHONE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			param.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			param.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		return param;
	}
}
