package app.task;

import android.content.Context;

import app.tracker.event.EventBuffer;
import app.tracker.event2.EventInfo;

public class ProcessRecordTask extends BaseTask {

    public Context context;
    public EventInfo eventInfo;

    public ProcessRecordTask(Context context, EventInfo eventInfo) {
        this.context = context;
        this.eventInfo = eventInfo;
    }

    @Override
    public void execute() {
        EventBuffer.enqueue(context, eventInfo);
    }
}
