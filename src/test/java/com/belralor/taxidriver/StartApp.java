/*
 * start walks a chain of at most five activities, idling the main looper after each so that posted
 * work and newly started activities take effect, and stops early when a dialog is showing. show
 * and printTexts then dump that window. The server is started once in @BeforeClass, before any
 * activity is built.
 */
package com.belralor.taxidriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app the way Android does: the Application that the manifest names, then the activity
 * with the MAIN/LAUNCHER filter, following the activities it starts. Prints the screen and its
 * visible texts and writes a PNG of its window under target/. Not a test of a job:
 * run it with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The backend stand-in, before the app starts; the app reaches it through its environment. */
    @BeforeClass
    public static void startServer() {
        server.StubServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities, which Robolectric reads from
        // the manifest it loaded.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first match is used; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        Intent intent = launch.setClassName(app, launchers.get(0).activityInfo.name);
        Activity activity = null;
        // The loop ends when no further activity was started or after five hops, so a redirect
        // cycle cannot run forever.
        for (int i = 0; intent != null && i < 5; i++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Robolectric's main looper is paused, so idling runs the work posted during setup,
            // which is what may start the next activity or show a dialog.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog may return a dialog from an earlier activity, hence the isShowing
            // check.
            if (dialog != null && dialog.isShowing()) {
                show(activity, dialog.getWindow().getDecorView(), "dialog");
                return;
            }
            // getNextStartedActivity consumes the recorded start intent and returns null when none
            // was started, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        show(activity, activity.getWindow().getDecorView(), "activity");
    }

    private static void show(Activity activity, View root, String what) throws Exception {
        System.out.println("On screen: " + activity.getClass().getName() + " (" + what + ")");
        printTexts(root);
        // The width is exactly 1080 and the height at most 1920, so a short window renders no
        // taller than its content.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max(1, ...) keeps createBitmap from getting a zero size, which it rejects, when the
        // view measured empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, or when it is detached,
        // so hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
