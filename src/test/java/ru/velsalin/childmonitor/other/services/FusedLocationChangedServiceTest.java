package ru.velsalin.childmonitor.other.services;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.location.LocationManager;

import com.activeandroid.query.Select;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import apistub.ApiServer;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.other.DeviceId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The updates the app requests reach the service through its PendingIntent; the test
 * starts the service with the intent that LocationManager sent, as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class FusedLocationChangedServiceTest {

    private ApiServer server;
    private ApiServer.Dev me;
    private Application app;
    private ShadowLocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        me = server.addDevice(DeviceId.get(), "Kid", "+79123456789");
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        FusedLocationChangedService.startTracking(app);
    }

    /**
     * Tracking starts the jobs; a point is stored, sent and marked sent; a tracker makes the
     * server ask for frequent GPS, which is requested; a point the server refuses stays to send.
     */
    @Test
    public void locationStoredAndSent() {
        JobScheduler jobScheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(3, jobScheduler.getAllPendingJobs().size());
        long slowGps = locationManager.getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis();

        server.link(server.addDevice("parent-device", "Dad", null), me, 1);
        locationManager.simulateLocation(TestSupport.location(LocationManager.NETWORK_PROVIDER, 55.75, 37.62));
        FusedLocationChangedService service = TestSupport.startSentService(FusedLocationChangedService.class);
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, me.points.size());
        assertEquals(37.62, me.points.get(0).lng, 1e-6);
        List<LocalLocation> stored = new Select().from(LocalLocation.class).execute();
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getSent());
        assertTrue(locationManager.getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis() < slowGps);

        server.setAnswer("ready", 500);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        locationManager.simulateLocation(TestSupport.location(LocationManager.NETWORK_PROVIDER, 55.76, 37.63));
        FusedLocationChangedService failing = TestSupport.startSentService(FusedLocationChangedService.class);
        TestSupport.waitFor(() -> shadowOf(failing).isStoppedBySelf());
        assertEquals(1, me.points.size());
        assertEquals(1, new Select().from(LocalLocation.class).where("sent = ?", 0).execute().size());
    }

    /** GPS turned off and on again is reported in the device's status. */
    @Test
    public void gpsOnOffReported() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TestSupport.startSentService(FusedLocationChangedService.class);
        TestSupport.waitFor(() -> (me.status & 1) == 1);

        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestSupport.startSentService(FusedLocationChangedService.class);
        TestSupport.waitFor(() -> (me.status & 1) == 0);
    }
}
