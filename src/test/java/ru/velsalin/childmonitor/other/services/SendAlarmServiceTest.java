package ru.velsalin.childmonitor.other.services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An intent starts the service, the alarm reaches the server and the service stops.
 */
@RunWith(RobolectricTestRunner.class)
public class SendAlarmServiceTest {

    @Test
    public void alarmSent() throws Exception {
        ApiServer.Dev me = TestSupport.server().addDevice(DeviceId.get(), "Kid", "+79123456789");
        SendAlarmService service = Robolectric.buildService(SendAlarmService.class).create().startCommand(0, 1).get();
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, me.alarms.size());
    }
}
