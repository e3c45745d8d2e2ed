package ru.velsalin.childmonitor.other.fcm;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.TestSupport;
import ru.velsalin.childmonitor.other.DeviceId;
import ru.velsalin.childmonitor.other.NotificationChannelType;
import ru.velsalin.childmonitor.other.services.FusedLocationChangedService;
import ru.velsalin.childmonitor.view.MainActivity;
import ru.velsalin.childmonitor.view.custom.push.data.ConfirmPermissionsPIC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test hands the messages to the service, as Google's service would.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private ApiServer server;
    private ApiServer.Dev me;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        me = server.addDevice(DeviceId.get(), "Kid", "+79123456789");
        app = RuntimeEnvironment.getApplication();
    }

    private void receive(Map<String, String> data, RemoteMessage.Notification notification) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data, notification));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With MainActivity in front the card shows (other pushes are notified); its dialog's OK confirms to the server. */
    @Test
    public void permissionRequestInFrontConfirmed() {
        ApiServer.Dev parent = server.addDevice("parent-device", "Dad", "+79000000000");
        // Without the permissions MainActivity stays on its request panel.
        TestSupport.addPermissionGroups();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        receive(TestSupport.data("m", "get_permission", "device_id", String.valueOf(parent.id),
                "device_name", "Dad", "permissions", "5"), null);
        ViewGroup cards = activity.findViewById(R.id.push_data_view_container);
        assertTrue(cards.getChildAt(0) instanceof ConfirmPermissionsPIC);
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
        // A push the banner has no view for is posted on its channel; the card stays.
        receive(TestSupport.data("m", "message", "id", "1", "text", "Dinner is ready"), null);
        Notification message = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals(NotificationChannelType.MESSAGES.getId(), message.getChannelId());
        assertTrue(cards.getChildAt(0) instanceof ConfirmPermissionsPIC);

        cards.performClick();
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals(Integer.valueOf(5), me.trackers.get(parent.id));
    }

    /** With no activity in front a notification is posted on the channel of the push's kind. */
    @Test
    public void backgroundPushNotified() {
        receive(TestSupport.data("m", "alarm_sos", "device_id", "7", "device_name", "Kid"), null);
        receive(TestSupport.data("m", "message", "id", "1", "text", "Hello", "group_id", "3", "group_name", "Family"), null);

        Map<String, Notification> byChannel = new HashMap<>();
        for (Notification notification : shadowOf(notificationManager()).getAllNotifications()) {
            byChannel.put(notification.getChannelId(), notification);
        }
        assertEquals(2, byChannel.size());
        Notification sos = byChannel.get(NotificationChannelType.ALARM_SOS.getId());
        assertEquals("Kid", sos.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Notification message = byChannel.get(NotificationChannelType.GROUP_MESSAGES.getId());
        assertEquals("Hello", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** START_SEND_GPS sends a location at once; SOUND_ON turns the ringer on; neither notifies. */
    @Test
    public void commands() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        receive(TestSupport.data("m", "send_gps"), null);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(TestSupport.location(LocationManager.GPS_PROVIDER, 55.75, 37.62));
        TestSupport.startSentService(FusedLocationChangedService.class);
        TestSupport.waitFor(() -> me.points.size() == 1);
        assertEquals(55.75, me.points.get(0).lat, 1e-6);

        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        receive(TestSupport.data("m", "sound_on"), null);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
