package ru.velsalin.childmonitor.presenter.vo;

/**
 * Flags of a device's status bit set; the index is the bit.
 */
public enum DeviceStatus implements IWithIndex {
    /** The device reported its GPS provider turned off (m=set DEVICE_STATUS_GPS_DISABLED). */
    GPS_DISABLED(0);

    private final int index;

    DeviceStatus(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
