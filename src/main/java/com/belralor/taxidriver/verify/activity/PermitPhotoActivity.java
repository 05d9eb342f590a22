/*
 * Shows the permit photo screen in portrait and closes it when the user taps the photo layout.
 */
package com.belralor.taxidriver.verify.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;

/**
 * 许可证照片
 */

public class PermitPhotoActivity extends DidaBaseActivity {


    public LinearLayout permitLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permit_photo);
        // Portrait is locked on every release except Android 8.0 (API 26); on that release the
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        permitLayout = findViewById(R.id.permitLayout);
        // Tapping anywhere on the layout finishes the activity and returns to the previous screen.
        permitLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
