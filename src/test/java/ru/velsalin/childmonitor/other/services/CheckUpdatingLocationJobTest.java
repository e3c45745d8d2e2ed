package ru.velsalin.childmonitor.other.services;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job requests the location updates again when they are not requested.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdatingLocationJobTest {

    @Test
    public void requestsUpdatesAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        assertEquals(0, locationManager.getLocationUpdatePendingIntents(LocationManager.NETWORK_PROVIDER).size());

        Robolectric.buildService(CheckUpdatingLocationJob.class).create().get().onStartJob(null);
        assertEquals(1, locationManager.getLocationUpdatePendingIntents(LocationManager.NETWORK_PROVIDER).size());
        assertEquals(1, locationManager.getLocationUpdatePendingIntents(LocationManager.GPS_PROVIDER).size());
    }
}
