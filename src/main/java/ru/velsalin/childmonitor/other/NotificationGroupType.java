package ru.velsalin.childmonitor.other;

import ru.velsalin.childmonitor.R;

/**
 * The notification channel groups and the channels each one holds.
 */
public enum NotificationGroupType {

    SERVICE("service_g_id", R.string.notification_group_service,
            NotificationChannelType.SERVICE, NotificationChannelType.PERMISSIONS),
    MESSAGES("messages_g_id", R.string.notification_group_messages,
            NotificationChannelType.MESSAGES, NotificationChannelType.GROUP_MESSAGES),
    ALARMS("alarms_g_id", R.string.notification_group_alarms,
            NotificationChannelType.ALARM_SOS, NotificationChannelType.ALARM_LOW_BATTERY,
            NotificationChannelType.ALARM_FENCE_IN, NotificationChannelType.ALARM_FENCE_OUT);

    private final String id;
    private final int nameResId;
    private final NotificationChannelType[] notificationChannels;

    NotificationGroupType(String id, int nameResId, NotificationChannelType... notificationChannels) {
        this.id = id;
        this.nameResId = nameResId;
        this.notificationChannels = notificationChannels;
    }

    public String getId() {
        return id;
    }

    public int getNameResId() {
        return nameResId;
    }

    public NotificationChannelType[] getNotificationChannels() {
        return notificationChannels;
    }
}
