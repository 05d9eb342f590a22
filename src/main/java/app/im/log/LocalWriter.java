/*
 * Appends timestamped lines to a text file named after the day, in the directory given at
 * construction. The name is fixed at that point, so an instance kept past midnight keeps writing
 * to the earlier day's file. If the file cannot be opened, writer stays null and every later write
 * is skipped.
 */
package app.im.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LocalWriter {

    public File file = null;
    public FileWriter writer = null;
    private boolean reportingError = false;

    public LocalWriter(String path) {
        file = new File(path, "IM_" + formatDate("yyyyMMdd") + ".txt");
        try {
            writer = new FileWriter(file, true);
        } catch (IOException e) {
            e.printStackTrace();
            Logger2.getInstance().logInfo("MessengerLog", "error in LocalWriter ,exception :" + e.toString());
        }
    }

    private String formatDate(String format) {
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(Calendar.getInstance().getTime());
    }

    public void write(String info) {
        if (writer != null) {
            try {
                writer.append(formatDate("yyyy-MM-dd HH:mm:ss:SSS") + " : " + info + "\n");
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // If reporting through Logger2 leads back into write on this instance and that
                // write fails again, the flag drops the second report instead of recursing.
                if (!reportingError) {
                    reportingError = true;
                    try {
                        Logger2.getInstance().logInfo("MessengerLog", "error in LocalWriter ,exception :" + e.toString());
                    } finally {
                        reportingError = false;
                    }
                }
            }
        }
    }
}
