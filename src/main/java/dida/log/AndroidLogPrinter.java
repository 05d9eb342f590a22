/*
 * Sends each log line to the Android system log: println wraps the tag and line in a LogEntry,
 * adds the calling class, file, method and line number when LogCallerUtils supplies them, and
 * prints the entry's formatHeader() text at the given priority.
 */
package dida.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogPrinter implements LinePrinter {

    private AndroidLogPrinter(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void println(int level, @Nullable String tag, @NonNull String line) {
        LogEntry logEntry = new LogEntry();
        logEntry.setTag(tag);
        logEntry.setMessage(line);
        // Indices 0 to 3 hold class, file, method and line number, and the line number is read
        // back through toString and parseInt; on null the entry gets no caller fields.
        Object[] callerInfo = LogCallerUtils.getCallerInfo();
        
        if(null != callerInfo){
            logEntry.setClassName(callerInfo[0].toString());
            logEntry.setFileName(callerInfo[1].toString());
            logEntry.setMethodName(callerInfo[2].toString());
            logEntry.setLineNumber(Integer.parseInt(callerInfo[3].toString()));
        }
        
        Log.println(level, tag, logEntry.formatHeader());
    }
    
    public static final class Builder {

        public Builder() {
        }

        @NonNull
        public AndroidLogPrinter build() {
            return new AndroidLogPrinter(this);
        }
    }
}
