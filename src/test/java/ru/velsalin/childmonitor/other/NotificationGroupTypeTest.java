package ru.velsalin.childmonitor.other;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * App creates the notification groups and their channels on Android O and later.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationGroupTypeTest {

    @Test
    public void appCreatesGroupsAndChannels() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationGroupType.values().length, manager.getNotificationChannelGroups().size());
        assertEquals(NotificationChannelType.values().length, manager.getNotificationChannels().size());
        for (NotificationGroupType group : NotificationGroupType.values()) {
            for (NotificationChannelType type : group.getNotificationChannels()) {
                NotificationChannel channel = manager.getNotificationChannel(type.getId());
                assertEquals(group.getId(), channel.getGroup());
                assertNotNull(channel.getSound());
            }
        }
    }
}
