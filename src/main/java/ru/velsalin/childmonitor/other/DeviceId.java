package ru.velsalin.childmonitor.other;

import android.os.Build;

import java.util.UUID;

/**
 * Identifier of this device, computed from the build properties only, so it needs no context and
 * stays the same across runs and reinstalls.
 */
public class DeviceId {

    private DeviceId() {
    }

    /**
     * A UUID string: the most significant half from the hardware and model names, the least
     * significant half from the serial.
     */
    @SuppressWarnings("deprecation")
    public static String get() {
        String buildProperties = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(buildProperties.hashCode(), String.valueOf(Build.SERIAL).hashCode()).toString();
    }
}
