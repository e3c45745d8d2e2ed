/*
 * Low-battery alarm payload that adds nothing to AlarmPD beyond its own serialization version,
 * passing type and device details straight through.
 */
package ru.velsalin.childmonitor.presenter.vo.pushes.data;

public class LowBatteryPD extends AlarmPD {

    public static final long serialVersionUID = 2018040505L;

    public LowBatteryPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type, deviceId, deviceName, deviceImgLink);
    }
}
