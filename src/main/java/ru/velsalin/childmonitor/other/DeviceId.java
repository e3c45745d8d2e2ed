package ru.velsalin.childmonitor.other;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import ru.velsalin.childmonitor.App;

/**
 * Identifier of this installation: a random UUID made on the first call and kept in the app's
 * SharedPreferences, so it differs for each installation and stays the same across runs.
 */
public class DeviceId {

    private static final String PREFS = "device_id";
    private static final String KEY_ID = "id";

    private DeviceId() {
    }

    public static synchronized String get() {
        SharedPreferences prefs = App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
