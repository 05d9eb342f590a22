package app.task;

import android.content.Context;

import app.tracker.event.EventBuffer;

public class InitTask extends BaseTask {

    public Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        EventBuffer.flush(this.context);
    }
}
