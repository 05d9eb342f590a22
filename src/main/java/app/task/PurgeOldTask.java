package app.task;

import android.content.Context;

import app.tracker.db.TrackerDatabase;

public class PurgeOldTask extends BaseTask {

    public final long maxAgeMillis = 60 * 60 * 24 * 7 * 1000L;
    public Context context;

    public PurgeOldTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        TrackerDatabase.getInstance(context).deleteBeforeTime(System.currentTimeMillis() - maxAgeMillis);
    }
}
