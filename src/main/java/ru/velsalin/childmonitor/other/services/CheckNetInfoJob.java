package ru.velsalin.childmonitor.other.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.presenter.vo.WifiStationInfo;

/**
 * Stores the wifi stations seen (the scan results and the connected network) as a point without
 * coordinates, to be sent with the other points.
 */
public class CheckNetInfoJob extends JobService {

    public static final int JOB_ID = 2;

    @Inject Context context;
    @Inject IModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Log.e(getLogTag(), "wifiManager is null");
            return false;
        }
        List<WifiStationInfo> stations = new ArrayList<>();
        try {
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                WifiStationInfo station = WifiStationInfo.map(scanResult);
                if (station != null) stations.add(station);
            }
        } catch (SecurityException e) {
            Log.e(getLogTag(), "getScanResults()", e);
        }
        WifiStationInfo connected = WifiStationInfo.map(wifiManager.getConnectionInfo());
        if (connected != null) stations.add(connected);
        if (stations.isEmpty()) {
            return false;
        }

        LocalLocation localLocation = new LocalLocation();
        localLocation.setNetInfo(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(stations));
        localLocation.setTime(System.currentTimeMillis());
        localLocation.setNeedToSend(1);
        localLocation.save();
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
