package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Database;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's From, which no Maven registry serves: a query on one table; where
 * clauses are ANDed and their values are passed as parameters.
 */
public class From {

    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : args) {
            this.args.add(String.valueOf(arg));
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return query(null);
    }

    /**
     * The first row, or null.
     */
    public <T extends Model> T executeSingle() {
        List<T> list = query("1");
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        TableInfo table = Database.table(type);
        List<T> list = new ArrayList<>();
        Cursor cursor = Database.get().query("\"" + table.getName() + "\"", null,
                where.length() == 0 ? null : where.toString(), args.toArray(new String[0]),
                null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                list.add((T) table.read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
