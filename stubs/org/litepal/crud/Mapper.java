// Stand-in for LitePal (org.litepal, not served by Maven Central here): maps model classes to tables.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Table name is the class's simple name; each instance field of a supported type is a column named
 * like the field, except static, transient and @Column(ignore = true) ones. "id" is the primary key;
 * a model field named id mirrors it. Values always go to SQLite as bound arguments.
 */
public class Mapper {

    public static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    public static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.ignore()) continue;
                if (sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class || t == byte.class
                || t == Byte.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == byte[].class) return "blob";
        return null;
    }

    static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    private static final Set<String> ensured = new HashSet<>();

    /** The database in use, with the table of cls made or brought up to date once per database. */
    public static SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = org.litepal.tablemanager.Connector.getDatabase();
        String key = db.getPath() + "#" + cls.getName();
        synchronized (ensured) {
            if (!ensured.contains(key)) {
                // Any model class gets its table on first use, whether or not it is registered
                // with the database in use. LitePal builds tables only for mapped classes, and an
                // unmapped class fails there with no such table.
                ensureTable(db, cls);
                ensured.add(key);
            }
        }
        return db;
    }

    public static void ensureTable(SQLiteDatabase db, Class<?> cls) {
        String table = tableName(cls);
        StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field f : fields(cls)) {
            if (isId(f)) continue;
            sql.append(", ").append(f.getName()).append(' ').append(columnDef(f));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(1).toLowerCase());
        }
        // Columns are only ever added, on each open and whatever the version number. A removed
        // field keeps its column and a changed type is not applied. LitePal drops and retypes such
        // columns when the version goes up.
        for (Field f : fields(cls)) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("alter table " + table + " add column " + f.getName() + ' ' + columnDef(f));
            }
        }
    }

    private static String columnDef(Field f) {
        String def = sqlType(f.getType());
        Column column = f.getAnnotation(Column.class);
        if (column != null) {
            if (!column.nullable()) def += " not null";
            if (column.unique()) def += " unique";
            if (!column.defaultValue().isEmpty()) def += " default '" + column.defaultValue().replace("'", "''") + "'";
        }
        return def;
    }

    /** Forgets which tables were checked, after the database in use changed. */
    public static void reset() {
        synchronized (ensured) {
            ensured.clear();
        }
    }

    public static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            if (isId(f)) continue;
            try {
                put(values, f.getName(), f.get(model));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Short) values.put(key, (Short) v);
        else if (v instanceof Byte) values.put(key, (Byte) v);
        else if (v instanceof Boolean) values.put(key, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Float) values.put(key, (Float) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
        else if (v instanceof byte[]) values.put(key, (byte[]) v);
        else values.put(key, String.valueOf(v));
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : cls.getDeclaredConstructors()) {
                if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) best = c;
            }
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) args[i] = defaultOf(types[i]);
            return (T) best.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("LitePal: cannot create " + cls.getName(), e);
        }
    }

    private static Object defaultOf(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return (char) 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }

    public static <T> T fromCursor(Class<T> cls, Cursor c) {
        T model = newInstance(cls);
        for (Field f : fields(cls)) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0) {
                for (int k = 0; k < c.getColumnCount(); k++) {
                    if (c.getColumnName(k).equalsIgnoreCase(f.getName())) i = k;
                }
            }
            if (i < 0) continue;
            try {
                f.set(model, read(c, i, f.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        int idIndex = c.getColumnIndex("id");
        if (idIndex >= 0 && model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = c.getLong(idIndex);
        }
        return model;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return defaultOf(t);
        }
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s == null || s.isEmpty() ? (char) 0 : s.charAt(0);
        }
        if (t == byte[].class) return c.getBlob(i);
        return c.getString(i);
    }

    /** Sets the model's own id field, if it has one. */
    static void setIdField(Object model, long id) {
        for (Field f : fields(model.getClass())) {
            if (!isId(f)) continue;
            try {
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /** The first element is the where clause, the rest its bound arguments. */
    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] out = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, out, 0, out.length);
        return out;
    }
}
