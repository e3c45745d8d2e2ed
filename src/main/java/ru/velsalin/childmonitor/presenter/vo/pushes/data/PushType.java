/*
 * Maps the string type code carried by a push to an enum constant. getInstance scans values() in
 * declaration order and returns the first constant whose code equals the input exactly, with case
 * counting. A null or unmatched code is logged, reported silently to ACRA when ACRA is
 * initialised, and mapped to UNKNOWN, so callers never receive null.
 */
package ru.velsalin.childmonitor.presenter.vo.pushes.data;

import android.util.Log;

import java.io.Serializable;

import org.acra.ACRA;
import org.jetbrains.annotations.Nullable;

public enum  PushType implements Serializable {

    GROUP_SERVICE("group_service"),
    MESSAGE("message"),
    START_SEND_GPS("send_gps"),
    CONFIRM_PERMISSIONS("get_permission"),
    PERMISSIONS_GRANTED("set_permission"),
    ALARM_FENCE_IN("alarm_fence_in"), //child entered parent's geofence zone
    ALARM_FENCE_OUT("alarm_fence_out"), //child left parent's geofence zone
    ALARM_SOS("alarm_sos"), //child called the SOS alarm
    ALARM_LOW_BATTERY("low_battery"), //child's battery is low
    SOUND_ON("sound_on"),
    UNKNOWN(null); //fallback for null or unrecognized values

    public static final long serialVersionUID = 2018040512L;

    PushType(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }

    public static PushType getInstance(final @Nullable String value) {
        if (value == null) {
            Log.e(PushType.class.getSimpleName(), "Notification with null m");
            // The check avoids calling the error reporter before ACRA is set up;
            // handleSilentException records the throwable without crashing the app.
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleSilentException(new Throwable("Notification with null m"));
            }
            return UNKNOWN;
        }
        for (PushType it : values()) {
            // The null code of UNKNOWN is skipped here, so UNKNOWN is reached only through the
            // fallbacks. For example, "low_battery" returns ALARM_LOW_BATTERY, while "Low_Battery"
            // falls through to UNKNOWN.
            if (it.getValue() != null && it.getValue().equals(value)) {
                return it;
            }
        }
        Log.e(getLogTag(), "Notification with unknown m: " + value);
        if (ACRA.isInitialised()) {
            ACRA.getErrorReporter().handleSilentException(new Throwable("Notification with unknown m: " + value));
        }
        return UNKNOWN;
    }

    private static String getLogTag() {
        return PushType.class.getSimpleName();
    }
}
