package zz_dbtmp;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZzLayoutInflateCheck {
    @Test
    public void inflateAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        android.view.ContextThemeWrapper ctx = new android.view.ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        String[] names = new java.io.BufferedReader(new java.io.FileReader("/tmp/mylayouts.txt")).lines().toArray(String[]::new);
        int ok = 0;
        for (String n : names) {
            int id = app.getResources().getIdentifier(n, "layout", app.getPackageName());
            if (id == 0) { System.out.println("NOLAYOUT " + n); continue; }
            try {
                LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), true);
                ok++;
            } catch (Throwable t) {
                Throwable c = t; while (c.getCause() != null) c = c.getCause();
                System.out.println("FAIL " + n + " : " + c);
            }
        }
        System.out.println("INFLATED OK " + ok + " of " + names.length);
    }
}
