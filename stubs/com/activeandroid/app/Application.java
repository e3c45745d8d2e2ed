package com.activeandroid.app;

import com.activeandroid.Database;

/**
 * Stand-in for ActiveAndroid's Application, which no Maven registry serves: opens the app's SQLite
 * database for the stand-in mapper when the application is created.
 */
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Database.open(this);
    }
}
