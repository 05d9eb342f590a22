/*
 * Lists, in a TextListView, the reasons the account cannot be cancelled yet; the reasons arrive as
 * a string-list extra. A bottom bar's back button closes the page. launch copies the list into a
 * new ArrayList, which the extra requires, and turns a null list into an empty one. onCreate
 * likewise treats a missing intent or extra as no reasons.
 */
package com.belralor.taxidriver.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.setting.widget.TextListView;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 暂不能注销：列出服务端给出的不能注销的原因。
 */
public class CancellationFailReasonListActivity extends DidaBaseActivity {

    public static final String EXTRA_REASONS = "reasons";

    public static void launch(Activity activity, List<String> reasons) {
        Intent intent = new Intent(activity, CancellationFailReasonListActivity.class);
        intent.putStringArrayListExtra(EXTRA_REASONS, reasons == null ? new ArrayList<>() : new ArrayList<>(reasons));
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_fail_reason);
        ArrayList<String> reasons = getIntent() == null ? null : getIntent().getStringArrayListExtra(EXTRA_REASONS);
        TextListView list = findViewById(R.id.tlv_fail_reasons);
        // An empty array still calls setItems, so the list shows nothing rather than stale
        // content.
        list.setItems(reasons == null ? new String[0] : reasons.toArray(new String[0]));
        GlobalBottomNavigationBar bar = findViewById(R.id.globalBottomNavigationBar);
        bar.setStyle(1, 0);
        bar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                // super keeps the bar's default back handling before the page closes.
                super.onBackClick();
                finish();
            }
        });
    }
}
