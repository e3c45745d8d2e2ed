package ru.velsalin.childmonitor.other.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.other.DeviceId;

/**
 * Sends the SOS alarm of this device when an intent starts it, then stops itself.
 */
public class SendAlarmService extends Service {

    @Inject Context context;
    @Inject IModel model;
    @Inject FirebaseInstanceId firebaseInstanceId;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        model.sendAlarm(DeviceId.get(), DeviceId.get(), firebaseInstanceId.getToken())
                .subscribe(response -> stopSelf(startId), throwable -> {
                    Log.e(getLogTag(), "sendAlarm()", throwable);
                    stopSelf(startId);
                });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
