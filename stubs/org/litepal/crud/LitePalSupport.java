// Stand-in for LitePal (org.litepal, not served by Maven Central here): base class of model classes.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.litepal.tablemanager.Connector;

public class LitePalSupport {
    /** Row id once saved or loaded, 0 before. */
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts a new row, or updates this object's row when it was saved before. */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void saveThrows() {
        SQLiteDatabase db = Mapper.db(getClass());
        ContentValues values = Mapper.toValues(this);
        if (isSaved()) {
            db.update(Mapper.tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insertOrThrow(Mapper.tableName(getClass()), null, values);
            baseObjId = id;
            Mapper.setIdField(this, id);
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /** Writes this object's values into the row with the given id. */
    public int update(long id) {
        SQLiteDatabase db = Mapper.db(getClass());
        return db.update(Mapper.tableName(getClass()), Mapper.toValues(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public UpdateOrDeleteExecutor updateAsync(final long id) {
        return new UpdateOrDeleteExecutor(() -> update(id));
    }

    /** Writes this object's values into every row matching the conditions (all rows without). */
    public int updateAll(String... conditions) {
        SQLiteDatabase db = Mapper.db(getClass());
        return db.update(Mapper.tableName(getClass()), Mapper.toValues(this), Mapper.clause(conditions), Mapper.args(conditions));
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = Mapper.db(getClass()).delete(Mapper.tableName(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
