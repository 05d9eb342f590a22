/*
 * Displays a JSON string passed as an intent extra in a JsonRecyclerView and registers a
 * JsonViewIdleHandler on the main message queue. Callers use start, which puts the string under
 * EXTRA_JSON_VAL.
 */
package com.belralor.taxidriver.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import c.g.c.p.a.JsonViewIdleHandler;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public class JsonViewActivity extends DidaBaseActivity {

    /**
     * json val
     */
    public static final String EXTRA_JSON_VAL = "extra_json_val";

    public JsonRecyclerView jsonView;

    /**
     * A null context does nothing; otherwise jsonVal is stored under EXTRA_JSON_VAL and the screen
     * is started.
     */
    public static void start(Context context, String jsonVal) {
        if (context == null) {
            return;
        }
        Intent view = new Intent(context, JsonViewActivity.class);
        view.putExtra(EXTRA_JSON_VAL, jsonVal);
        context.startActivity(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_json_view);

        jsonView = (JsonRecyclerView) findViewById(R.id.rv_json);
        Intent intent = getIntent();
        if (intent != null) {
            String jsonVal = intent.getStringExtra(EXTRA_JSON_VAL);
            jsonView.bindJson(jsonVal);
        }

        // The handler is called when the message queue next has no pending work, that is after
        // onCreate returns and the first frame is processed.
        Looper.myQueue().addIdleHandler(new JsonViewIdleHandler(JsonViewActivity.this));
    }
}
