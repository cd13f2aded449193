// Stand-in for org.litepal.crud.DataSupport (LitePal ORM): a model class extends it and its
// fields (strings, numbers, booleans, dates) are kept as the columns of a table named after the
// class, in the SQLite database "litepal.db". Only the members the app calls.
package org.litepal.crud;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps each subclass's fields as columns of a table named by its lowercase simple name. table()
 * creates the table and adds missing columns on a class's first use. save() writes a row and
 * remembers its id, and find() rebuilds objects from rows by reflection.
 */
public class DataSupport {
    private static SQLiteOpenHelper helper;
    private static final Set<String> TABLES = new HashSet<>();

    /** Row id of this object once saved; 0 before. */
    private transient long baseObjId;

    /** Inserts this object, or updates its row when it was saved or read before. */
    public synchronized boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                String name = f.getName();
                if (v == null) values.putNull(name);
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) values.put(name, ((Date) v).getTime());
                else if (v instanceof Character) values.put(name, v.toString());
                else if (v instanceof Number) values.put(name, v.toString());
                else values.put(name, (String) v);
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String table = tableName(getClass());
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id > 0) baseObjId = id;
        return id > 0;
    }

    /** Forgets that this object was saved, so the next save() inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    /** Rows matching conditions: the where clause first, then its "?" arguments. */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    /** Deletes the rows of modelClass matching conditions (all rows when none), returns the count. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        return db.delete(tableName(modelClass), where, args(conditions));
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(tableName(modelClass), null, where, args(conditions), null, null, orderBy)) {
            List<Field> fields = columns(modelClass);
            while (c.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) read(c, f, item);
                ((DataSupport) item).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    private static String[] args(String[] conditions) {
        return conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static void read(Cursor c, Field f, Object item) throws IllegalAccessException {
        int i = c.getColumnIndex(f.getName());
        if (i < 0) return;
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(item, null);
            return;
        }
        if (t == String.class) f.set(item, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(item, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(item, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(item, c.getShort(i));
        else if (t == float.class || t == Float.class) f.set(item, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(item, c.getDouble(i));
        else if (t == boolean.class || t == Boolean.class) f.set(item, c.getInt(i) != 0);
        else if (t == char.class || t == Character.class) f.set(item, c.getString(i).charAt(0));
        else if (t == Date.class) f.set(item, new Date(c.getLong(i)));
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    /** The fields kept as columns: those of a supported type, neither static nor transient. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Any field named id is skipped here and never filled in on read, whereas LitePal
                // sets a model's id field to the row id. Fields of other types, such as associated
                // models or lists, are dropped, while LitePal maps associations.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equalsIgnoreCase("id")
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        return null;
    }

    /** The database, with the table of modelClass created or given its new columns. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        if (helper == null) {
            // The name and version 1 are fixed and no table is made up front, unlike LitePal,
            // which takes the name, version and mapped classes from litepal.xml.
            helper = new SQLiteOpenHelper(application(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        if (TABLES.add(table)) {
            db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
                while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(java.util.Locale.ROOT));
            }
            for (Field f : columns(modelClass)) {
                if (!existing.contains(f.getName().toLowerCase(java.util.Locale.ROOT))) {
                    db.execSQL("alter table " + table + " add column \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    /** The application of this process, read from the framework since nothing hands it in. */
    private static Context application() {
        // The context is read from the framework by reflection, whereas LitePal needs it handed in
        // at startup.
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to open litepal.db with", e);
        }
    }
}
