// Stand-in for LitePal (org.litepal, not served by Maven Central here): opens the database in use.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.litepal.crud.Mapper;

/**
 * Opens the database chosen by {@link LitePal#use} (".db" is added to a name without it) and keeps
 * a table for every registered model class, adding columns that new fields need.
 */
public class Connector {
    private static SQLiteOpenHelper helper;
    private static LitePalDB openDb;

    public static synchronized SQLiteDatabase getDatabase() {
        LitePalDB db = LitePal.getCurrentDB();
        Context context = LitePal.getContext();
        if (db == null || context == null) {
            throw new IllegalStateException("LitePal: no context or no database in use");
        }
        if (helper == null || openDb != db) {
            if (helper != null) {
                helper.close();
            }
            String name = db.getDbName().endsWith(".db") ? db.getDbName() : db.getDbName() + ".db";
            helper = new SQLiteOpenHelper(context, name, null, db.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase sqLiteDatabase) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                }

                @Override
                public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                }
            };
            openDb = db;
            SQLiteDatabase database = helper.getWritableDatabase();
            for (String className : db.getClassNames()) {
                try {
                    Mapper.ensureTable(database, Class.forName(className));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("LitePal: model class not found " + className, e);
                }
            }
            return database;
        }
        return helper.getWritableDatabase();
    }

    /** Closes the open database; the next call opens the one in use again. */
    public static synchronized void resetHelper() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        openDb = null;
        Mapper.reset();
    }
}
