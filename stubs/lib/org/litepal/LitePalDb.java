// Stand-in for LitePal's internals (org.litepal, not served here): one SQLite table per model class
// (simple class name), columns from the class's fields, created and widened on first use; the
// database name, version and mapped classes come from assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalDb {
    static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> ready = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private LitePalDb() {
    }

    public static synchronized SQLiteDatabase db() {
        if (db != null) return db;
        Context ctx = context;
        if (ctx == null) {
            try {
                ctx = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        if (ctx == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        String name = "litepal";
        int version = 1;
        List<String> mapped = new ArrayList<>();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(p.getName())) name = p.getAttributeValue(null, "value");
                else if ("version".equals(p.getName())) version = Integer.parseInt(p.getAttributeValue(null, "value"));
                else if ("mapping".equals(p.getName())) mapped.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception ignored) {
        }
        db = ctx.openOrCreateDatabase(name.endsWith(".db") ? name : name + ".db", Context.MODE_PRIVATE, null);
        // The version is only stored. table() adds any missing columns on first use, whatever the
        // version. LitePal changes its tables only when the version in litepal.xml is raised.
        if (db.getVersion() != version) db.setVersion(version);
        for (String m : mapped) {
            try {
                table(Class.forName(m));
            } catch (ClassNotFoundException ignored) {
            }
        }
        return db;
    }

    static boolean isId(Field f) {
        return f.getName().equals("id") || f.getName().equals("_id");
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    public static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = fieldCache.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        // Only fields whose type sqlType maps are kept, so lists and fields that hold other models
        // are never stored or read. LitePal itself maps such associations between models.
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        fieldCache.put(c, list);
        return list;
    }

    /** Makes sure the class's table has every column, and returns its quoted name. */
    public static synchronized String table(Class<?> c) {
        String t = "\"" + c.getSimpleName() + "\"";
        if (ready.contains(c)) return t;
        SQLiteDatabase d = db();
        d.execSQL("CREATE TABLE IF NOT EXISTS " + t + " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> have = new HashSet<>();
        try (Cursor cur = d.rawQuery("PRAGMA table_info(" + t + ")", null)) {
            while (cur.moveToNext()) have.add(cur.getString(1).toLowerCase());
        }
        for (Field f : fields(c)) {
            if (!isId(f) && !have.contains(f.getName().toLowerCase())) {
                d.execSQL("ALTER TABLE " + t + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                have.add(f.getName().toLowerCase());
            }
        }
        ready.add(c);
        return t;
    }

    public static void bind(SQLiteStatement st, int i, Object v) {
        if (v == null) st.bindNull(i);
        else if (v instanceof Boolean) st.bindLong(i, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) st.bindDouble(i, ((Number) v).doubleValue());
        else if (v instanceof Number) st.bindLong(i, ((Number) v).longValue());
        else if (v instanceof Date) st.bindLong(i, ((Date) v).getTime());
        else if (v instanceof byte[]) st.bindBlob(i, (byte[]) v);
        else st.bindString(i, v.toString());
    }

    private static void read(Cursor cur, int i, Object o, Field f) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (cur.isNull(i)) {
            if (!t.isPrimitive()) f.set(o, null);
        } else if (t == int.class || t == Integer.class) f.set(o, cur.getInt(i));
        else if (t == long.class || t == Long.class) f.set(o, cur.getLong(i));
        else if (t == short.class || t == Short.class) f.set(o, cur.getShort(i));
        else if (t == byte.class || t == Byte.class) f.set(o, (byte) cur.getInt(i));
        else if (t == boolean.class || t == Boolean.class) f.set(o, cur.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(o, cur.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(o, cur.getDouble(i));
        else if (t == char.class || t == Character.class) f.set(o, cur.getString(i).isEmpty() ? '\0' : cur.getString(i).charAt(0));
        else if (t == Date.class) f.set(o, new Date(cur.getLong(i)));
        else if (t == byte[].class) f.set(o, cur.getBlob(i));
        else f.set(o, cur.getString(i));
    }

    /** Runs SELECT * on the class's table with the given tail (WHERE/ORDER/LIMIT) and builds one object per row. */
    public static synchronized <T> List<T> query(Class<T> c, String tail, String[] args) {
        String t = table(c);
        List<T> out = new ArrayList<>();
        try (Cursor cur = db().rawQuery("SELECT * FROM " + t + tail, args)) {
            while (cur.moveToNext()) {
                T o = c.getDeclaredConstructor().newInstance();
                long id = cur.getLong(cur.getColumnIndexOrThrow("id"));
                for (Field f : fields(c)) {
                    int i = cur.getColumnIndex(isId(f) ? "id" : f.getName());
                    if (i >= 0 && !Modifier.isFinal(f.getModifiers())) read(cur, i, o, f);
                }
                if (o instanceof LitePalSupport) ((LitePalSupport) o).assignBaseObjId(id);
                out.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal cannot build " + c.getName(), e);
        }
        return out;
    }

    public static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null ? "" : " WHERE " + conditions[0];
    }

    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }
}
