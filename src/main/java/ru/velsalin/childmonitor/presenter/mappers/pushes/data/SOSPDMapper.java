/*
 * Maps SOS alarm push data into a SosAlarmPD holding the device id, name and image link, plus the
 * coordinates when they are reported.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.SosAlarmPD;

import rx.functions.Func1;

public class SOSPDMapper extends BasePDMapper implements Func1<Map<String, String>, SosAlarmPD> {

    @Inject
    public SOSPDMapper() {
    }

    @Override
    public SosAlarmPD call(Map<String, String> pushData) {
        // Throws RuntimeException when "m" is missing or is not ALARM_SOS, so a map for another
        // type is never mapped here.
        String mString = pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.ALARM_SOS)
            throw new RuntimeException("m is " + mString);

        SosAlarmPD pd = new SosAlarmPD(
                pushType,
                getDeviceId(pushData),
                getDeviceName(pushData),
                getDeviceImgLink(pushData));

        // Coordinates come from "x" and "y" and stay null when absent; malformed numbers throw
        // NumberFormatException.
        pd.setLatitude(getLatitude(pushData));
        pd.setLongitude(getLongitude(pushData));

        return pd;
    }
}
