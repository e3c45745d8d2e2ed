package ru.velsalin.childmonitor.other.services;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.activeandroid.query.Select;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import apistub.ApiServer;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.other.DeviceId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points kept by the location service and the wifi job go out as one list.
 */
@RunWith(RobolectricTestRunner.class)
public class SendLocationListJobTest {

    private ApiServer server;
    private ApiServer.Dev me;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        me = server.addDevice(DeviceId.get(), "Kid", "+79123456789");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void runListJob() {
        SendLocationListJob job = Robolectric.buildService(SendLocationListJob.class).create().get();
        assertTrue(job.onStartJob(null));
        TestSupport.waitFor(() -> shadowOf(job).getIsJobFinished());
    }

    /**
     * A point not sent and the wifi stations seen stay stored; a failing list stays too; the next
     * run sends both and marks them sent, so the run after sends nothing.
     */
    @Test
    public void keptPointsSent() {
        server.setAnswer("ready", 500);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        FusedLocationChangedService.startTracking(app);
        locationManager.simulateLocation(TestSupport.location(LocationManager.NETWORK_PROVIDER, 55.75, 37.62));
        FusedLocationChangedService service = TestSupport.startSentService(FusedLocationChangedService.class);
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());

        ScanResult scanResult = new ScanResult();
        scanResult.BSSID = "aa:bb:cc:dd:ee:ff";
        scanResult.level = -60;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(scanResult));
        Robolectric.buildService(CheckNetInfoJob.class).create().get().onStartJob(null);
        assertEquals(2, new Select().from(LocalLocation.class).where("sent = ?", 0).execute().size());

        runListJob();
        assertEquals(2, new Select().from(LocalLocation.class).where("sent = ?", 0).execute().size());

        server.setAnswer("ready", 0);
        runListJob();
        assertEquals(2, me.points.size());
        assertEquals(Arrays.asList(55.75, 37.62, 20.0), Arrays.asList(me.points.get(0).lat, me.points.get(0).lng, me.points.get(0).accuracy));
        assertTrue(me.points.get(1).info.contains("aabbccddeeff"));
        assertEquals(0, new Select().from(LocalLocation.class).where("sent = ?", 0).execute().size());
        runListJob();
        assertEquals(2, me.points.size());
    }
}
