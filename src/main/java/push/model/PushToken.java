/*
 * Wraps a token string with a timestamp. equals and hashCode use only the string, so two tokens
 * with different timestamps are equal.
 */
package push.model;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public class PushToken {

    public String value;

    public long timestamp;

    public PushToken(String value) {
        this.value = value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Example: "a,b" splits into {"a","b"}; a null or empty value returns null, not an empty
     * array.
     */
    public String[] getParts() {
        if (!TextUtils.isEmpty(value)) {
            return value.split(",");
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PushToken.class != o.getClass()) return false;
        PushToken pushToken = (PushToken) o;
        return ObjectsCompat.equals(value, pushToken.value);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gives the first comma-separated part, e.g. "a" for "a,b", or null when the value is null or
     * empty.
     */
    public String getFirstPart() {
        return getParts() != null ? getParts()[0] : null;
    }
}
