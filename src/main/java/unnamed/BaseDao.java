/*
 * Base for per-table data access objects. Subclasses name their table and implement query, while
 * this class holds the shared DatabaseHelper singleton and builds a limited query and a delete by
 * id on top of them.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Base Dao
 */
abstract class BaseDao<T> {
    /**
     * 数据库
     */
    protected DatabaseHelper dbHelper;

    protected BaseDao(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public abstract String getTableName();

    /**
     * 获取限定数量的数据
     */
    public List<T> queryLimit(int limit) {
        return query(null, null, StringCodec.decode(""), limit);
    }

    public abstract List<T> query(String selection, String[] selectionArgs, String orderBy, int limit);

    /**
     * 删除一条数据
     */
    synchronized boolean deleteById(long id) {
        // Negative ids return false without touching the database.
        if (id < 0) return false;

        String whereClause = StringCodec.decode("");
        String[] whereArgs = new String[] { id + "" };

        long result = dbHelper.delete(getTableName(), whereClause, whereArgs);
        // A delete counts as done only if more than zero rows were affected.
        return result > 0;
    }
}
