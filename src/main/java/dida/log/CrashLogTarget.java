package dida.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tracker.LogStore;

public class CrashLogTarget implements LogChannel {
    public LinePrinter config;


    public CrashLogTarget(LinePrinter target) {
        this.config = LogUtils.wrap(target);
    }

    @Override
    public String getName() {
        return CrashLogTarget.class.getName();
    }

    @Override
    public boolean accepts(int level, @Nullable String tag, String category) {
        // Passes only the tag rootTag + "_crash", and only when that tag differs from the
        // category. A null tag is rejected.
        if (!(LogStore.rootTag +"_crash").equals(tag) || tag.equals(category)) {
            return false;
        }
        return true;
    }

    @Override
    public void write(int level, @Nullable String tag, @NonNull String message) {
        this.config.println(level, tag, message);
    }

}
