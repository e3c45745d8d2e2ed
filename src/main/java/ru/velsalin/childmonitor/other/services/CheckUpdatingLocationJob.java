package ru.velsalin.childmonitor.other.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;

/**
 * Keeps the location updates requested: requests them again when they are not.
 */
public class CheckUpdatingLocationJob extends JobService {

    public static final int JOB_ID = 3;

    @Inject Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (!FusedLocationChangedService.isUpdatingLocation(context)) {
            Log.i(getLogTag(), "location updates are not requested, requesting");
            FusedLocationChangedService.requestLocationUpdates(context);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
