package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.io.Serializable;

/**
 * Stand-in for ActiveAndroid's Model, which no Maven registry serves: the base of a class stored
 * in its @Table; the row id is kept in the object, so a serialized copy keeps it too.
 */
public abstract class Model implements Serializable {

    private static final long serialVersionUID = 1L;

    Long mId;

    public Model() {
    }

    /**
     * The row id; null until saved or loaded.
     */
    public Long getId() {
        return mId;
    }

    /**
     * Inserts the row, or replaces the row with this id; returns the id.
     */
    public Long save() {
        TableInfo table = Database.table(getClass());
        ContentValues values = table.values(this);
        if (mId != null) {
            values.put(TableInfo.ID, mId);
        }
        long id = Database.get().insertWithOnConflict("\"" + table.getName() + "\"", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id != -1) {
            mId = id;
        }
        return mId;
    }

    /**
     * The row with this id, or null.
     */
    public static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where(TableInfo.ID + " = ?", id).executeSingle();
    }
}
