package com.belralor.taxidriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belralor.taxidriver.home.activity.HomeActivity;
import com.belralor.taxidriver.login.activity.LoginWithPasswordActivity;
import com.belralor.taxidriver.login.activity.LoginWithPhoneActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;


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
 * with the MAIN/LAUNCHER filter, following the activities it starts: on the first run it shows the
 * user agreement (target/start-agreement.png) and agrees, signs in with password against the
 * backend stand-in (target/start-login.png), and ends on the home screen. Prints each screen and
 * its visible texts and writes a PNG of its window under target/ (the last one target/start.png).
 * Not a test: run it with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The driver that the start signs in as (password sign-in against the stand-in). */
    static final String PHONE = "13800000001";
    static final String PASSWORD = "driver1";

    /** The backend stand-in, before the app starts; the app reaches it through its environment. */
    @BeforeClass
    public static void startServer() {
        server.StubServer.start().state.addDriver(PHONE, PASSWORD, "张师傅");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // an installed app is signed (the app reads its signature once the user agrees)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        Intent intent = launch.setClassName(app, launchers.get(0).activityInfo.name);
        Activity activity = null;
        for (int i = 0; intent != null && i < 8; i++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // first run: the user agreement; agree
                show(activity, dialog.getWindow().getDecorView(), "dialog", "target/start-agreement.png");
                dialog.findViewById(R.id.btn_user_agree_update_confirm).performClick();
            } else if (activity instanceof LoginWithPhoneActivity) {
                activity.findViewById(R.id.password_login).performClick();
            } else if (activity instanceof LoginWithPasswordActivity) {
                ((TextView) activity.findViewById(R.id.edt_phone)).setText(PHONE);
                ((TextView) activity.findViewById(R.id.edt_password)).setText(PASSWORD);
                ((CheckBox) activity.findViewById(R.id.cb_user_agreement)).setChecked(true);
                show(activity, activity.getWindow().getDecorView(), "activity", "target/start-login.png");
                ((GlobalBottomNavigationBar) activity.findViewById(R.id.globalBottomNavigationBar)).getTvAction().performClick();
            }
            if (activity instanceof HomeActivity) {
                settle(3000);
                break;
            }
            intent = nextStarted(app);
        }
        show(activity, activity.getWindow().getDecorView(), "activity", "target/start.png");
        System.out.println("Paths without a route in the stand-in: " + server.StubServer.get().unhandled());
    }

    /** Runs the main looper for a while, so the screen's requests to the stand-in are answered. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next activity the app starts, waiting up to 10 s for the stand-in's answers. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity, View root, String what, String path) throws Exception {
        System.out.println("On screen: " + activity.getClass().getName() + " (" + what + ")");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, "activity".equals(what) ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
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
