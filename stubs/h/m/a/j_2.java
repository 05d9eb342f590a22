// Stand-in for ZXingLite's CaptureHelper (camera preview + decoder), under the shrunk name the app
// imports (h.m.a.j). There is no camera or decoder: the options are kept, and deliver(text) stands
// for a code the camera decoded; it reaches the callback only while scanning runs.
package h.m.a;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;

import h.m.a.u.d_2;

public class j_2 {
    public final Activity activity;
    public final SurfaceView surfaceView;
    public Collection<String> formats;
    public FrontLightMode frontLightMode = FrontLightMode.AUTO;
    public r_2 callback;
    public final d_2 torch = new d_2();
    /** Options set through the one-letter builder calls, by letter. */
    public final java.util.Map<Character, Boolean> options = new java.util.HashMap<>();
    public boolean created;
    public boolean scanning;

    public j_2(Activity activity, SurfaceView surfaceView, View viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public j_2 a(Collection<String> formats) {
        this.formats = formats;
        return this;
    }

    public j_2 a(FrontLightMode mode) {
        this.frontLightMode = mode;
        return this;
    }

    public j_2 a(r_2 callback) {
        this.callback = callback;
        return this;
    }

    public j_2 a(boolean value) {
        options.put('a', value);
        return this;
    }

    public j_2 b(boolean value) {
        options.put('b', value);
        return this;
    }

    public j_2 c(boolean value) {
        options.put('c', value);
        return this;
    }

    public j_2 e(boolean value) {
        options.put('e', value);
        return this;
    }

    public j_2 g(boolean value) {
        options.put('g', value);
        return this;
    }

    public j_2 h(boolean value) {
        options.put('h', value);
        return this;
    }

    public j_2 j(boolean value) {
        options.put('j', value);
        return this;
    }

    /** The torch control. */
    public d_2 d() {
        return torch;
    }

    /** Restarts scanning after a result was handled. */
    public void e() {
        scanning = true;
    }

    public void onCreate() {
        created = true;
        scanning = true;
    }

    public void onResume() {
        if (created) {
            scanning = true;
        }
    }

    public void onPause() {
        scanning = false;
    }

    public void onDestroy() {
        created = false;
        scanning = false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** A decoded code: handed to the callback while scanning runs; a handled code stops scanning. */
    public boolean deliver(String text) {
        if (!scanning || callback == null) {
            return false;
        }
        if (callback.c(text)) {
            scanning = false;
        }
        return true;
    }
}
