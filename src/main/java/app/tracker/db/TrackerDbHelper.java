/*
 * Creates and opens the SQLite file holding the tracker table, shared as one lazily built
 * instance. The first getInstance call fixes file name and version; onCreate builds the table in a
 * new file, and onUpgrade leaves an existing one unchanged.
 */
package app.tracker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrackerDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "tracker";
    /**
     * Column names match the keys TrackerDatabase writes and reads; autoincrement means ids of
     * deleted rows are not reused.
     */
    public final String createTableSql = "create table " + TABLE_NAME + " (_id INTEGER primary key autoincrement, "
            + "e_id varchar, e_info varchar, cid varchar, cold_id varchar, hot_id varchar,"
            + " ts long, lat double, lng double, net varchar, type int, extra varchar"
            + ")";
    public static TrackerDbHelper instance = null;

    public static TrackerDbHelper getInstance(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int dbVersion) {
        if (instance == null) {
            synchronized (TrackerDbHelper.class) {
                if (instance == null) {
                    instance = new TrackerDbHelper(context, dbName, factory, dbVersion);
                }
            }
        }
        return instance;
    }

    public TrackerDbHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int dbVersion) {
        super(context, dbName, factory, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
