package ru.velsalin.childmonitor.other;

import android.support.v4.app.NotificationManagerCompat;

import ru.velsalin.childmonitor.R;

/**
 * The notification channels, one for each kind of push that posts a notification. App creates
 * them on Android O and later; the ids differ from the old channels that App deletes.
 */
public enum NotificationChannelType {

    SERVICE("service_ch_id", R.string.notification_channel_service, R.string.notification_channel_service_desc,
            NotificationManagerCompat.IMPORTANCE_DEFAULT, false, false),
    PERMISSIONS("permissions_ch_id", R.string.notification_channel_permissions, R.string.notification_channel_permissions_desc,
            NotificationManagerCompat.IMPORTANCE_HIGH, true, true),
    MESSAGES("messages_ch_id", R.string.notification_channel_messages, R.string.notification_channel_messages_desc,
            NotificationManagerCompat.IMPORTANCE_HIGH, true, true),
    GROUP_MESSAGES("group_messages_ch_id", R.string.notification_channel_group_messages, R.string.notification_channel_group_messages_desc,
            NotificationManagerCompat.IMPORTANCE_DEFAULT, true, false),
    ALARM_SOS("alarm_sos_ch_id", R.string.notification_channel_sos, R.string.notification_channel_sos_desc,
            NotificationManagerCompat.IMPORTANCE_HIGH, true, true),
    ALARM_LOW_BATTERY("alarm_low_battery_ch_id", R.string.notification_channel_low_battery, R.string.notification_channel_low_battery_desc,
            NotificationManagerCompat.IMPORTANCE_DEFAULT, true, false),
    ALARM_FENCE_IN("alarm_fence_in_ch_id", R.string.notification_channel_fence_in, R.string.notification_channel_fence_in_desc,
            NotificationManagerCompat.IMPORTANCE_HIGH, true, true),
    ALARM_FENCE_OUT("alarm_fence_out_ch_id", R.string.notification_channel_fence_out, R.string.notification_channel_fence_out_desc,
            NotificationManagerCompat.IMPORTANCE_HIGH, true, true);

    private final String id;
    private final int nameResId;
    private final int descResId;
    private final int importance;
    private final boolean enableLights;
    private final boolean enableVibration;

    NotificationChannelType(String id, int nameResId, int descResId, int importance, boolean enableLights, boolean enableVibration) {
        this.id = id;
        this.nameResId = nameResId;
        this.descResId = descResId;
        this.importance = importance;
        this.enableLights = enableLights;
        this.enableVibration = enableVibration;
    }

    public String getId() {
        return id;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getDescResId() {
        return descResId;
    }

    public int getImportance() {
        return importance;
    }

    public boolean isEnableLights() {
        return enableLights;
    }

    public boolean isEnableVibration() {
        return enableVibration;
    }

    /**
     * Every channel plays the same short tone.
     */
    public int getSoundRawId() {
        return R.raw.notification_tone;
    }
}
