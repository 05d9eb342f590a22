/*
 * Forwards lines to a LinePrinter for every tag except the two tracker tags. By default that
 * printer is built by AndroidLogPrinter.
 */
package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.LogStore;

public class TrackerLogTarget implements LogChannel {
    public LinePrinter target;


    public TrackerLogTarget() {
        this.target = AndroidLogPrinter.newBuilder().build();
    }

    @Override
    public String getName() {
        // The name is fixed, so TrackLogger.logEvent keeps at most one such channel.
        return TrackerLogTarget.class.getName();
    }

    @Override
    public boolean accepts(int level, @Nullable String tag, String category) {
        // A null tag is accepted, since equals called on the constant strings returns false for
        // it.
        if ((LogStore.rootTag + "_tracker").equals(tag) || (LogStore.rootTag + "_tracker_uploaded").equals(tag) ) {
            return false;
        }
        return true;
    }

    @Override
    public void write(int level, @Nullable String tag, @NonNull String message) {
        this.target.println(level, tag, message);
    }

    public TrackerLogTarget(LinePrinter target) {
        this.target = LogUtils.wrap(target);
    }

}
