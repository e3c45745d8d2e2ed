/*
 * Maps push data for fence entry or exit alarms into a FenceAlarmPD. The device fields are passed
 * to the constructor, and the coordinates and place are set afterwards.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.FenceAlarmPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class FenceAlarmPDMapper extends BasePDMapper implements Func1<Map<String, String>, FenceAlarmPD> {

    @Inject
    public FenceAlarmPDMapper() {
    }

    @Override
    public FenceAlarmPD call(Map<String, String> pushData) {
        String mString = pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        // Both ALARM_FENCE_IN and ALARM_FENCE_OUT are accepted, and the parsed type is stored on
        // the object so the two can be told apart. A missing "m" or any other type throws
        // RuntimeException.
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.ALARM_FENCE_IN && pushType != PushType.ALARM_FENCE_OUT)
            throw new RuntimeException("m is " + mString);

        FenceAlarmPD pd = new FenceAlarmPD(
                pushType,
                getDeviceId(pushData),
                getDeviceName(pushData),
                getDeviceImgLink(pushData));

        // Absent "x", "y", "place_id" or "place_name" keys leave the matching fields null.
        pd.setLatitude(getLatitude(pushData));
        pd.setLongitude(getLongitude(pushData));
        pd.setPlaceId(getPlaceId(pushData));
        pd.setPlaceName(getPlaceName(pushData));

        return pd;
    }
}
