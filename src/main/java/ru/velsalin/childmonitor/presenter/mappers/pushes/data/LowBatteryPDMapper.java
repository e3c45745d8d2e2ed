/*
 * Maps low battery alarm push data into a LowBatteryPD holding the device fields and the reported
 * coordinates.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.LowBatteryPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class LowBatteryPDMapper extends BasePDMapper implements Func1<Map<String, String>, LowBatteryPD> {

    @Inject
    public LowBatteryPDMapper() {
    }

    @Override
    public LowBatteryPD call(Map<String, String> pushData) {
        // Rejects maps whose "m" is missing or does not resolve to ALARM_LOW_BATTERY by throwing
        // RuntimeException.
        String mString = pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.ALARM_LOW_BATTERY) throw new RuntimeException("m is " + mString);

        LowBatteryPD pd = new LowBatteryPD(
                pushType,
                getDeviceId(pushData),
                getDeviceName(pushData),
                getDeviceImgLink(pushData)
        );

        // Latitude is read from "x" and longitude from "y". Each stays null if its key is absent,
        // and malformed text throws NumberFormatException.
        pd.setLatitude(getLatitude(pushData));
        pd.setLongitude(getLongitude(pushData));

        return pd;
    }

}
