// Stand-in for LitePal 3.x's org.litepal.crud.LitePalSupport (not served here): the model base
// class; save/saveOrUpdate/delete write this object's fields to its SQLite table as parameters.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.litepal.LitePalDb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean save() {
        try {
            synchronized (LitePalDb.class) {
                String t = LitePalDb.table(getClass());
                if (baseObjId <= 0 || write("UPDATE " + t, baseObjId) == 0) write("INSERT INTO " + t, 0);
            }
            return true;
        } catch (RuntimeException | IllegalAccessException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        List<Long> ids = new ArrayList<>();
        try {
            synchronized (LitePalDb.class) {
                SQLiteDatabase db = LitePalDb.db();
                String t = LitePalDb.table(getClass());
                try (Cursor c = db.rawQuery("SELECT \"id\" FROM " + t + LitePalDb.where(conditions), LitePalDb.args(conditions))) {
                    while (c.moveToNext()) ids.add(c.getLong(0));
                }
                if (ids.isEmpty()) return save();
                for (long id : ids) write("UPDATE " + t, id);
            }
            return true;
        } catch (RuntimeException | IllegalAccessException e) {
            Log.e("LitePal", "saveOrUpdate failed", e);
            return false;
        }
    }

    /**
     * This starts a bare thread and returns nothing, so the outcome is never reported. LitePal's
     * method returns an executor whose listener receives the result.
     */
    public void saveOrUpdateAsync(final String... conditions) {
        new Thread(() -> saveOrUpdate(conditions)).start();
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        synchronized (LitePalDb.class) {
            SQLiteStatement st = LitePalDb.db().compileStatement("DELETE FROM " + LitePalDb.table(getClass()) + " WHERE \"id\" = ?");
            st.bindLong(1, baseObjId);
            try {
                int n = st.executeUpdateDelete();
                baseObjId = 0;
                return n;
            } finally {
                st.close();
            }
        }
    }

    /**
     * INSERT (id 0) or UPDATE of the row with this id; sets baseObjId and the id field. As in
     * LitePal, null fields are left out, so they keep the column's stored or default value.
     */
    private int write(String head, long id) throws IllegalAccessException {
        List<Object> vals = new ArrayList<>();
        StringBuilder names = new StringBuilder(), marks = new StringBuilder();
        for (Field f : LitePalDb.fields(getClass())) {
            Object v = f.get(this);
            if (f.getName().equals("id") || f.getName().equals("_id") || v == null) continue;
            vals.add(v);
            String sep = names.length() == 0 ? "" : ",";
            names.append(sep).append('"').append(f.getName()).append('"').append(id > 0 ? " = ?" : "");
            marks.append(sep).append('?');
        }
        String sql = id > 0 ? head + (vals.isEmpty() ? " SET \"id\" = \"id\"" : " SET " + names) + " WHERE \"id\" = ?"
                : vals.isEmpty() ? head + " DEFAULT VALUES" : head + " (" + names + ") VALUES (" + marks + ")";
        SQLiteStatement st = LitePalDb.db().compileStatement(sql);
        try {
            for (int i = 0; i < vals.size(); i++) LitePalDb.bind(st, i + 1, vals.get(i));
            long rowId = id;
            if (id > 0) {
                st.bindLong(vals.size() + 1, id);
                if (st.executeUpdateDelete() == 0) return 0;
            } else {
                rowId = st.executeInsert();
            }
            baseObjId = rowId;
            for (Field f : LitePalDb.fields(getClass())) {
                if (!f.getName().equals("id") && !f.getName().equals("_id")) continue;
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(this, (int) rowId);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(this, rowId);
            }
            return 1;
        } finally {
            st.close();
        }
    }
}
