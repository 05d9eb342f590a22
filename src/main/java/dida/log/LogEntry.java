/*
 * Holds one log record's fields and renders them as one text line. The disk writers fill it on the
 * logging thread and call toString on their writer thread.
 */
package dida.log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEntry {
    public final String newLine = "\n";
    public final String space = " ";
    public final String openBracket = "[";
    public final String closeBracket = "]";
    public final String separator = ", ";
    public final String dot = ".";
    public final String openParen = "(";
    public final String closeParen = ")";
    public final String colon = ":";

    public Date timestamp;
    public SimpleDateFormat dateFormat;
    public String level;
    public String tag;
    public String fileName;
    public String className;
    public String methodName;
    /**
     * Stays 0 when no caller location was set, and 0 is then printed.
     */
    public int lineNumber;
    public String message;

    public LogEntry(){}

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public SimpleDateFormat getDateFormat() { return dateFormat; }

    public String getMessage() { return message; }

    public String getMethodName() { return methodName; }

    public String getTag() { return tag; }

    /**
     * Produces [tag][file.method (class:line)][message, followed by a newline.
     */
    public String formatHeader() { return openBracket + tag + closeBracket + openBracket + fileName + dot + methodName + space + openParen + className + colon + lineNumber + closeParen + closeBracket + openBracket + message + newLine; }

    @Override
    public String toString() {
        StringBuilder logEntryBuilder = new StringBuilder();
        // The date prefix appears only when both the format and the timestamp are set.
        if (dateFormat != null && timestamp != null) {

            logEntryBuilder.append(dateFormat.format(timestamp));
            logEntryBuilder.append(space);
        }
        logEntryBuilder.append(openBracket)
                .append(level)
                .append(closeBracket)
                .append(openBracket)
                .append(tag)
                .append(closeBracket)
                .append(openBracket)
                .append(fileName)
                .append(separator)
                .append(methodName)
                .append(separator)
                .append(lineNumber)
                .append(closeBracket)
                .append(openBracket)
                .append(message)
                .append(newLine);
        return logEntryBuilder.toString();
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() { return className; }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }
}
