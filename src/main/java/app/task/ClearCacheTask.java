package app.task;

import android.content.Context;

import app.tracker.db.TrackerDatabase;

public class ClearCacheTask extends BaseTask {

    public Context context;

    public ClearCacheTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        TrackerDatabase.getInstance(context).close();
    }
}
