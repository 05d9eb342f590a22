// Stand-in for LitePal (org.litepal, not served by Maven Central here): the static entry over Android's SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Mapper;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.litepal.tablemanager.Connector;

import java.util.Collection;
import java.util.List;

public class LitePal {
    private static Context context;
    private static volatile LitePalDB currentDB;

    public static void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }

    /** Makes every later call work on this database. */
    public static void use(LitePalDB db) {
        currentDB = db;
        Connector.resetHelper();
    }

    public static LitePalDB getCurrentDB() {
        return currentDB;
    }

    public static android.database.sqlite.SQLiteDatabase getDatabase() {
        return Connector.getDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return new FluentQuery().where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().order("id").findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new FluentQuery().order("id desc").findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().order("id").find(modelClass);
    }

    public static FindMultiExecutor findAllAsync(Class<?> modelClass) {
        return new FluentQuery().order("id").findAsync(modelClass);
    }

    /** The first element is the SQL, the rest its bound arguments. */
    public static Cursor findBySQL(String... sql) {
        if (sql == null || sql.length == 0) {
            return null;
        }
        return Connector.getDatabase().rawQuery(sql[0], Mapper.args(sql));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Mapper.db(modelClass).update(Mapper.tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Mapper.db(modelClass).update(Mapper.tableName(modelClass), values, Mapper.clause(conditions), Mapper.args(conditions));
    }

    public static UpdateOrDeleteExecutor updateAllAsync(final Class<?> modelClass, final ContentValues values, final String... conditions) {
        // The update runs only when listen is called, and then on the calling thread inside
        // listen, while LitePal runs it on a new thread.
        return new UpdateOrDeleteExecutor(() -> updateAll(modelClass, values, conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        // This removes only this table's row. LitePal also deletes rows of associated tables that
        // reference it, and this stub maps no associations.
        return Mapper.db(modelClass).delete(Mapper.tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Mapper.db(modelClass).delete(Mapper.tableName(modelClass), Mapper.clause(conditions), Mapper.args(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        android.database.sqlite.SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T t : collection) {
                t.saveThrows();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
