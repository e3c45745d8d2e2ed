package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for ActiveAndroid, which no Maven registry serves: holds the app's SQLite
 * database and creates each Model class's table on its first use.
 */
public final class Database {

    private static final String NAME = "Application.db";

    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private Database() {
    }

    /**
     * Opens the database of the given application; called by Application.onCreate.
     */
    public static synchronized void open(Context context) {
        if (helper != null) {
            helper.close();
        }
        tables.clear();
        helper = new SQLiteOpenHelper(context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase get() {
        return helper.getWritableDatabase();
    }

    /**
     * The table of the class, created if it does not exist yet.
     */
    public static synchronized TableInfo table(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            get().execSQL(info.createSql());
            tables.put(type, info);
        }
        return info;
    }
}
