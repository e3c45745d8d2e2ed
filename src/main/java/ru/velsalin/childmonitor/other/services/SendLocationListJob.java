package ru.velsalin.childmonitor.other.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.other.DeviceId;

/**
 * Sends the stored points still to be sent as one list and marks them sent; a failure leaves them
 * for the next run.
 */
public class SendLocationListJob extends JobService {

    public static final int JOB_ID = 1;

    @Inject Context context;
    @Inject IModel model;
    @Inject FirebaseInstanceId firebaseInstanceId;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        model.getLocalLocationListToSend()
                .filter(list -> !list.isEmpty())
                .flatMap(list -> model.sendLocationList(list, DeviceId.get(), firebaseInstanceId.getToken(), null)
                        .map(result -> list))
                .subscribe(list -> {
                    for (LocalLocation localLocation : list) {
                        localLocation.setSent(1);
                        localLocation.save();
                    }
                }, throwable -> {
                    Log.e(getLogTag(), "onStartJob()", throwable);
                    jobFinished(params, false);
                }, () -> jobFinished(params, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
