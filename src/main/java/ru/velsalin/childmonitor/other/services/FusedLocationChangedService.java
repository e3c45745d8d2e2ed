package ru.velsalin.childmonitor.other.services;

import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.presenter.mappers.SendLocationResultMapper;

/**
 * Gets the location updates that the app requests from LocationManager with a PendingIntent to
 * this service: stores each point, sends it and marks it sent; a point not sent stays stored for
 * SendLocationListJob. The server's send_gps switches frequent GPS updates on or off, and turning
 * GPS off or on is reported to the server.
 */
public class FusedLocationChangedService extends Service {

    private static final String EXTRA_PROVIDER = "provider";

    private static final int REQUEST_NETWORK = 0;
    private static final int REQUEST_GPS = 1;
    private static final int REQUEST_NOW = 2;

    private static final long NETWORK_MIN_TIME = 5 * 60 * 1000;
    private static final float NETWORK_MIN_DISTANCE = 50;
    private static final long GPS_MIN_TIME = 15 * 60 * 1000;
    private static final long GPS_FREQUENT_MIN_TIME = 60 * 1000;
    private static final float GPS_MIN_DISTANCE = 10;

    private static final long SEND_LOCATION_LIST_PERIOD = 15 * 60 * 1000;
    private static final long CHECK_NET_INFO_PERIOD = 15 * 60 * 1000;
    private static final long CHECK_UPDATING_LOCATION_PERIOD = 60 * 60 * 1000;

    @Inject IModel model;
    @Inject Context context;
    @Inject FirebaseInstanceId firebaseInstanceId;

    /**
     * Requests the location updates and schedules the periodic jobs; called once the account is
     * acquired.
     */
    public static void startTracking(Context context) {
        requestLocationUpdates(context);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            Log.e(getLogTag(), "jobScheduler is null");
            return;
        }
        jobScheduler.schedule(new JobInfo.Builder(SendLocationListJob.JOB_ID, new ComponentName(context, SendLocationListJob.class))
                .setPeriodic(SEND_LOCATION_LIST_PERIOD)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build());
        jobScheduler.schedule(new JobInfo.Builder(CheckNetInfoJob.JOB_ID, new ComponentName(context, CheckNetInfoJob.class))
                .setPeriodic(CHECK_NET_INFO_PERIOD)
                .build());
        jobScheduler.schedule(new JobInfo.Builder(CheckUpdatingLocationJob.JOB_ID, new ComponentName(context, CheckUpdatingLocationJob.class))
                .setPeriodic(CHECK_UPDATING_LOCATION_PERIOD)
                .build());
    }

    /**
     * Network updates, and GPS updates at the slow rate (they also bring the GPS on/off changes).
     */
    static void requestLocationUpdates(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Log.e(getLogTag(), "locationManager is null");
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, NETWORK_MIN_TIME, NETWORK_MIN_DISTANCE,
                    getPendingIntent(context, REQUEST_NETWORK, LocationManager.NETWORK_PROVIDER, PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(getLogTag(), "requestLocationUpdates() network", e);
        }
        requestGpsUpdates(context, false);
    }

    /**
     * Whether the location updates are requested: their PendingIntent exists only while they are.
     */
    static boolean isUpdatingLocation(Context context) {
        return getPendingIntent(context, REQUEST_NETWORK, LocationManager.NETWORK_PROVIDER, PendingIntent.FLAG_NO_CREATE) != null;
    }

    /**
     * Asks for one location now; it comes to this service and is sent like the others.
     */
    public static void requestLocationNow(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Log.e(getLogTag(), "locationManager is null");
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            locationManager.requestSingleUpdate(provider,
                    getPendingIntent(context, REQUEST_NOW, provider, PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(getLogTag(), "requestLocationNow()", e);
        }
    }

    private static void requestGpsUpdates(Context context, boolean frequent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Log.e(getLogTag(), "locationManager is null");
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    frequent ? GPS_FREQUENT_MIN_TIME : GPS_MIN_TIME, GPS_MIN_DISTANCE,
                    getPendingIntent(context, REQUEST_GPS, LocationManager.GPS_PROVIDER, PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(getLogTag(), "requestGpsUpdates()", e);
        }
    }

    private static PendingIntent getPendingIntent(Context context, int requestCode, String provider, int flags) {
        Intent intent = new Intent(context, FusedLocationChangedService.class);
        intent.putExtra(EXTRA_PROVIDER, provider);
        return PendingIntent.getService(context, requestCode, intent, flags);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
            Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
            if (location != null) {
                sendLocation(location, startId);
                return START_NOT_STICKY;
            }
        } else if (intent != null && intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED)
                && LocationManager.GPS_PROVIDER.equals(intent.getStringExtra(EXTRA_PROVIDER))) {
            sendGpsStatus(!intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, true), startId);
            return START_NOT_STICKY;
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendLocation(Location location, int startId) {
        LocalLocation localLocation = new LocalLocation();
        localLocation.setLatitude(location.getLatitude());
        localLocation.setLongitude(location.getLongitude());
        localLocation.setAccuracy(location.getAccuracy());
        localLocation.setTime(location.getTime());
        localLocation.setNeedToSend(1);
        localLocation.save();

        model.sendLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), null,
                DeviceId.get(), firebaseInstanceId.getToken())
                .map(new SendLocationResultMapper())
                .subscribe(result -> {
                    localLocation.setSent(1);
                    localLocation.save();
                    requestGpsUpdates(context, result.isNeedSendGPS());
                    stopSelf(startId);
                }, throwable -> {
                    Log.e(getLogTag(), "sendLocation()", throwable);
                    stopSelf(startId);
                });
    }

    private void sendGpsStatus(boolean gpsDisabled, int startId) {
        model.setGpsDisabledStatus(gpsDisabled, DeviceId.get(), firebaseInstanceId.getToken())
                .subscribe(response -> stopSelf(startId), throwable -> {
                    Log.e(getLogTag(), "sendGpsStatus()", throwable);
                    stopSelf(startId);
                });
    }

    private static String getLogTag() {
        return FusedLocationChangedService.class.getSimpleName();
    }
}
