// Stand-in for LitePal 3.x's org.litepal.LitePal (not served here): the static entry points the app
// calls, over the SQLite tables kept by LitePalDb.
package org.litepal;

import android.content.Context;

import java.util.List;

/**
 * Only these statics exist here; LitePal's find, count, delete, updateAll and async forms are
 * absent from this stub.
 */
public class LitePal {
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePalDb.context = app != null ? app : context;
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery q = new FluentQuery();
        q.conditions = conditions;
        return q;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalDb.query(modelClass, "", null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LitePalDb.class) {
            android.database.sqlite.SQLiteStatement st = LitePalDb.db().compileStatement(
                    "DELETE FROM " + LitePalDb.table(modelClass) + LitePalDb.where(conditions));
            String[] a = LitePalDb.args(conditions);
            for (int i = 0; a != null && i < a.length; i++) LitePalDb.bind(st, i + 1, a[i]);
            try {
                return st.executeUpdateDelete();
            } finally {
                st.close();
            }
        }
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return where(conditions).count(modelClass) > 0;
    }
}
