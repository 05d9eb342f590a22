/*
 * Stores tracker events in a SQLite table and keeps in-memory tallies, per event id, of events
 * recorded versus events reported. Writes pass through toContentValues, which flattens an event
 * into columns plus a hand-built JSON string in the extra column. Reads pass through queryEvents,
 * which rebuilds each event and parses that JSON back. Each database method obtains the writable
 * database again through openDatabase, and inserts and deletes run inside a transaction.
 * recordEvent and countEvents share the counters map and firstColdId, so the first recordEvent
 * call decides which cold id countEvents treats as matching.
 */
package app.tracker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.tracker.event2.EventInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TrackerDatabase {

    /**
     * Shared instance created by getInstance; the context of the first caller is the one kept.
     */
    public static TrackerDatabase instance = null;
    public Context context = null;
    /**
     * Passed with DATABASE_VERSION to TrackerDbHelper each time the database is opened.
     */
    public final String DATABASE_NAME = "dida_tracker.db";
    public final int DATABASE_VERSION = 1;

    // 事件计数器
    public HashMap<String, EventCounter> counters = new HashMap<>();
    public int addedCount;
    public int reportedCount;
    public String firstColdId = null;

    /**
     * total is raised only by recordEvent; matchingColdCount and otherColdCount are raised only by
     * countEvents, split by whether an event's cold id equals firstColdId.
     */
    public static class EventCounter {
        public int total;
        public int matchingColdCount;
        public int otherColdCount;
    }

    public TrackerDatabase(Context context) {
        // Keeps the application context rather than the caller's context, since the instance
        // outlives any single caller.
        this.context = context.getApplicationContext();
    }

    public static TrackerDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackerDatabase.class) {
                if (instance == null) {
                    instance = new TrackerDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when opening throws; callers treat null as failure, with writes returning false
     * and queries returning an empty list.
     */
    private SQLiteDatabase openDatabase() {
        try {
            return TrackerDbHelper.getInstance(context, DATABASE_NAME, null, DATABASE_VERSION).getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ContentValues toContentValues(EventInfo entity) {
        // A null event yields null values for the insert.
        if (entity == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("e_id", entity.getEventId());
        values.put("e_info", entity.getEventInfo());
        values.put("cid", entity.getCellId());
        values.put("cold_id", entity.getColdId());
        values.put("hot_id", entity.getHotId());
        values.put("ts", entity.getTimestamp());
        values.put("lat", entity.getLatitude());
        values.put("lng", entity.getLongitude());
        values.put("net", entity.getNet());
        values.put("type", entity.getType());
        // Writes extra_version as a quoted string and the other fields as bare values, which is
        // why queryEvents reads them back with getInt; for example version 2 and cpu 5 begin the
        // text as {"extra_version": "2" ,"sla_cpu": 5,
        StringBuilder extra = new StringBuilder();
        extra.append("{\"extra_version\": \"").append(entity.getExtraVersion()).append("\" ,")
                .append("\"sla_cpu\": ").append(entity.getSlaCpu()).append(",")
                .append("\"sla_mem\": ").append(entity.getSlaMem()).append(",")
                .append("\"need_upload_perform\": ").append(entity.getNeedUploadPerform()).append(",")
                .append("\"sla_fps\": ").append(entity.getSlaFps()).append(",")
                .append("\"root\": ").append(entity.getRoot()).append("}");
        values.put("extra", extra.toString());
        return values;
    }

    public boolean insertEvents(List<EventInfo> events) {
        // Stays -1 when the list is empty, so an empty list returns false.
        long id = -1;
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return false;
        }
        try {
            db.beginTransaction();
            for (EventInfo event : events) {
                // Only the row id of the last insert is kept, so the result reflects the final
                // event alone.
                id = db.insert(TrackerDbHelper.TABLE_NAME, null, toContentValues(event));
            }
            // If any insert throws, this is skipped and endTransaction rolls back every insert in
            // the batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return id != -1;
    }

    public boolean deleteByIdRange(int start, int end) {
        long ret = -1;
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return false;
        }
        try {
            db.beginTransaction();
            // Both bounds are inclusive, so start 3 and end 5 removes rows 3, 4 and 5; a range
            // matching no rows still returns true.
            ret = db.delete(TrackerDbHelper.TABLE_NAME, "_id>=? and _id<=?",
                    new String[] {start + "", end + ""});
            db.setTransactionSuccessful();
            if (ret == -1) {
                return false;
            }
            loadEvents();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public void recordEvent(EventInfo entity) {
        // Raises addedCount once per call and total once per call for the event's id, so two calls
        // for id "a" give total 2.
        addedCount++;
        if (firstColdId == null) {
            // Only the first recorded event sets firstColdId; later cold ids never replace it.
            firstColdId = entity.getColdId();
        }
        EventCounter counter = counters.get(entity.getEventId());
        if (counter == null) {
            counter = new EventCounter();
            counter.total = 1;
            counters.put(entity.getEventId(), counter);

        } else {
            counter.total++;
            counters.put(entity.getEventId(), counter);
        }
    }

    /**
     * 加载指定范围内事件对象
     *
     * @return 事件对象集合
     */
    public List<EventInfo> loadEvents() {
        // Returns at most the first 1000 rows in ascending _id order, offset 0 and count 1000,
        // with every column.
        return queryEvents(null, null, null, null, null, "_id", "0, 1000");
    }

    public void countEvents(List<EventInfo> events) {
        // A null list changes nothing.
        if (events != null) {
            for (EventInfo event : events) {
                reportedCount++;
                EventCounter counter = counters.get(event.getEventId());
                if (counter == null) {
                    counter = new EventCounter();
                    // Counters first created here have total 0. While firstColdId is still null,
                    // every event counts as other.
                    if (firstColdId != null && firstColdId.equals(event.getColdId())) {
                        counter.matchingColdCount = 1;
                    } else {
                        counter.otherColdCount = 1;
                    }
                    counters.put(event.getEventId(), counter);
                } else {
                    // With firstColdId "c1", two events of one id with cold ids "c1" and "c2" end
                    // with matchingColdCount 1 and otherColdCount 1.
                    if (firstColdId != null && firstColdId.equals(event.getColdId())) {
                        counter.matchingColdCount++;
                    } else {
                        counter.otherColdCount++;
                    }
                    counters.put(event.getEventId(), counter);
                }
            }
        }
    }

    public HashMap<String, EventCounter> getCounters() {
        // Returns the live map itself, so callers see later updates and their own changes alter
        // the counts.
        return counters;
    }

    /**
     * 删除指定时间前的数据
     *
     * @param timeBefore 指定时间
     * @return 是否删除成功
     */
    public boolean deleteBeforeTime(long timeBefore) {
        long ret = -1;
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return false;
        }
        try {
            db.beginTransaction();
            // The comparison is strict, so a row whose ts equals timeBefore is kept.
            ret = db.delete(TrackerDbHelper.TABLE_NAME, "ts<?", new String[] {timeBefore + ""});
            db.setTransactionSuccessful();
            if (ret == -1) {
                return false;
            }
            loadEvents();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    private List<EventInfo> queryEvents(String[] columns, String selection, String[] selectionArgs,
                                        String groupBy, String having, String orderBy, String limit) {
        SQLiteDatabase db = openDatabase();
        List<EventInfo> events = new ArrayList<>();
        // Without a database the caller gets an empty list rather than null.
        if (db == null) {
            return events;
        }
        Cursor cursor = db.query(TrackerDbHelper.TABLE_NAME, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the columns argument must include every column
                // read here; null selects all of them.
                int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                String eId = cursor.getString(cursor.getColumnIndex("e_id"));
                String eInfo = cursor.getString(cursor.getColumnIndex("e_info"));
                String cId = cursor.getString(cursor.getColumnIndex("cid"));
                String cold_id = cursor.getString(cursor.getColumnIndex("cold_id"));
                String hot_id = cursor.getString(cursor.getColumnIndex("hot_id"));
                long timestamp = cursor.getLong(cursor.getColumnIndex("ts"));
                double latitude = cursor.getDouble(cursor.getColumnIndex("lat"));
                double longitude = cursor.getDouble(cursor.getColumnIndex("lng"));
                String net = cursor.getString(cursor.getColumnIndex("net"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String eExtra = cursor.getString(cursor.getColumnIndex("extra"));

                // 从游标中创建事件
                EventInfo info = new EventInfo(type, eId);
                info.setRowId(_id);
                info.setEventInfo(eInfo);
                info.setCellId(cId);
                info.setColdId(cold_id);
                info.setHotId(hot_id);
                info.setTimestamp(timestamp);
                info.setLatitude(latitude);
                info.setLongitude(longitude);
                info.setNet(net);
                try {
                    // Keys are read in this order, and a missing or malformed key stops the
                    // reading, so fields before it keep their parsed values and later ones stay
                    // unset; the event is still added.
                    JSONObject extra = new JSONObject(eExtra);
                    info.setExtraVersion(extra.getString("extra_version"));
                    info.setSlaCpu(extra.getInt("sla_cpu"));
                    info.setSlaMem(extra.getInt("sla_mem"));
                    info.setSlaFps(extra.getInt("sla_fps"));
                    info.setNeedUploadPerform(extra.getInt("need_upload_perform"));
                    info.setRoot(extra.getInt("root"));
                } catch (Exception e) {
                }

                events.add(info); // 将事件添加到列表
            }
        } catch (Exception e) {
            // An error partway through returns the events built before it.
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after an error.
            cursor.close();
        }
        return events;
    }

    public void close() {
        // Obtains the database the same way as the other methods, so it closes the handle that
        // openDatabase returns to them.
        SQLiteDatabase db = openDatabase();
        if (db != null) {
            db.close();
        }
    }
}
