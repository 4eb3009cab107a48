// Stand-in for LitePal's org.litepal.FluentQuery (not served here): where/order/find/findFirst/count
// over the model's SQLite table, the condition values bound as parameters.
package org.litepal;

import java.util.List;

/**
 * Unlike LitePal, this stub has no select, limit, offset or aggregates other than count.
 */
public class FluentQuery {
    String[] conditions;
    String orderBy;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    private String tail() {
        String s = LitePalDb.where(conditions);
        return orderBy == null || orderBy.trim().isEmpty() ? s : s + " ORDER BY " + orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDb.query(modelClass, tail(), LitePalDb.args(conditions));
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDb.query(modelClass, tail() + " LIMIT 1", LitePalDb.args(conditions));
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        synchronized (LitePalDb.class) {
            String sql = "SELECT COUNT(*) FROM " + LitePalDb.table(modelClass) + LitePalDb.where(conditions);
            try (android.database.Cursor c = LitePalDb.db().rawQuery(sql, LitePalDb.args(conditions))) {
                return c.moveToFirst() ? c.getInt(0) : 0;
            }
        }
    }
}
