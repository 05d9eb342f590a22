/*
 * Base ContentProvider that receives log, tracking, exception and URL requests through fixed paths
 * under an authority that each subclass supplies. onCreate registers the four paths. insert sends
 * LOG, TRACK and EXCEPTION values to recordLog, recordEvent and recordException, and query answers
 * URL with a one-column cursor filled from getUrl. delete, update and getType do nothing.
 */
package com.evterix.imlib.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractProvider extends ContentProvider {

    public static final String eventKey = "EVENT";
    public static final String taxiAuthority = "com.evterix.taxi.provider";
    public static final String carpoolAuthority = "com.evterix.carpool.provider";
    public final int logCode = 1;
    public final int trackCode = 2;
    public final int urlCode = 3;
    public final int exceptionCode = 4;
    public Context context;
    /**
     * Starts empty and receives its paths in onCreate, so before then match returns NO_MATCH for
     * every uri.
     */
    public UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public AbstractProvider() {

    }


    public abstract String getAuthority();


    @Override
    public boolean onCreate() {
        context = getContext();
        // getAuthority is called once here, and the four paths are registered under whatever it
        // returns.
        String authority = getAuthority();
        uriMatcher.addURI(authority, "LOG", logCode);
        uriMatcher.addURI(authority, "TRACK", trackCode);
        uriMatcher.addURI(authority, "URL", urlCode);
        uriMatcher.addURI(authority, "EXCEPTION", exceptionCode);
        return true;
    }

    public void registerUris(UriMatcher uriMatcher) {

    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String
            selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if (uriMatcher.match(uri) == urlCode) {
            // Has a single "url" column. Initial capacity is 4, though at most one row is ever
            // added.
            MatrixCursor cursor = new MatrixCursor(new String[]{"url"}, 4);
            //selectionArgs 是key值
            if (selectionArgs != null && selectionArgs.length == 1) {
                String url = getUrl(selectionArgs[0]);
                cursor.addRow(new String[]{url});
            } else {
                cursor.addRow(new String[]{getUrl("")});
            }
            return cursor;
        }
        // Every uri other than the URL path gets a null cursor.
        return null;
    }


    public abstract String getUrl(String key);

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Null values are ignored for every path, and insert always returns null whatever the
        // path.
        if (values == null) {
            return null;
        }
        if (uriMatcher.match(uri) == logCode) {
            String log = values.getAsString("info");
            recordLog(log);
        } else if (uriMatcher.match(uri) == trackCode) {
            // Copies the values into a HashMap so the event name can be taken out and the rest
            // passed on as parameters. Example: values {EVENT=open, page=home} become
            // recordEvent("open", {page=home}).
            HashMap<String, Object> newValues = new HashMap<>(values.size());
            for (Map.Entry<String, Object> entry : values.valueSet()) {
                newValues.put(entry.getKey(), entry.getValue());
            }
            // The EVENT value is turned into text with toString, so it may be stored as any
            // ContentValues type.
            String event = newValues.remove(eventKey).toString();
            recordEvent(event, newValues);
        } else if (uriMatcher.match(uri) == exceptionCode) {
            String message = values.getAsString("message");
            String tag = values.getAsString("tag");
            recordException(message, tag);
        }
        return null;
    }

    /**
     * Description: 记录异常
     */
    public void recordException(String message, String tag) {

    }

    public abstract void recordEvent(String eventId, HashMap<String, Object> params);

    public abstract void recordLog(String log);

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[]
            selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String
            selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
