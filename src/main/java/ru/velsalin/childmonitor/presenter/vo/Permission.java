package ru.velsalin.childmonitor.presenter.vo;

import ru.velsalin.childmonitor.R;

/**
 * What a linked device may do with this one. The index is the bit in the server's permission bit
 * set; the label is shown in permission lists.
 */
public enum Permission implements IWithIndex {
    /** Seeing this device's location. */
    LOCATION(0, R.string.permission_label_location),
    /** Turning this device's ringer sound on (the SOUND_ON push). */
    SOUND_ON(1, R.string.permission_label_sound_on),
    /** Getting this device's SOS alarms. */
    ALARM_SOS(2, R.string.permission_label_alarm_sos),
    /** Getting this device's low battery alarms. */
    ALARM_LOW_BATTERY(3, R.string.permission_label_alarm_low_battery),
    /** Getting this device's geofence alarms. */
    ALARM_FENCE(4, R.string.permission_label_alarm_fence);

    private final int index;
    private final int labelResId;

    Permission(int index, int labelResId) {
        this.index = index;
        this.labelResId = labelResId;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
