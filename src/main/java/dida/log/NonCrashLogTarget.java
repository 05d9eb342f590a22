package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.LogStore;

public class NonCrashLogTarget implements LogChannel {
    public LinePrinter target;


    public NonCrashLogTarget(LinePrinter target) {
        this.target = LogUtils.wrap(target);
    }

    @Override
    public String getName() {
        // The name includes the printer's class, so one instance per printer class can be
        // registered.
        return NonCrashLogTarget.class.getName() + target.getClass().getName();
    }

    @Override
    public boolean accepts(int level, @Nullable String tag, String category) {
        // Rejects the crash tag, plus any tag equal to the category, which CrashLogTarget rejects
        // too. A null tag is rejected.
        if (tag == null || tag.equals(category) || (LogStore.rootTag + "_crash").equals(tag) ) {
            return false;
        }
        return true;
    }

    @Override
    public void write(int level, @Nullable String tag, @NonNull String message) {
        this.target.println(level, tag, message);
    }

}
