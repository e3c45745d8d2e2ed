/*
 * Builds a PermissionsGrantedPD from push data of type PERMISSIONS_GRANTED. It reads the same
 * device fields and permission byte that the confirm permissions mapper reads.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitor.presenter.vo.pushes.data.PermissionsGrantedPD;

import rx.functions.Func1;

public class PermissionsGrantedPDMapper extends BasePDMapper implements Func1<Map<String, String>, PermissionsGrantedPD> {

    @Inject
    public PermissionsGrantedPDMapper() {
    }

    @Override
    public PermissionsGrantedPD call(Map<String, String> pushData) {
        // A missing "m" or any other type throws RuntimeException, so a map meant for another type
        // is never mapped here.
        String mString = pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.PERMISSIONS_GRANTED)
            throw new RuntimeException("m is " + mString);

        PermissionsGrantedPD pd = new PermissionsGrantedPD(pushType);

        pd.setDeviceId(getDeviceId(pushData));
        pd.setDeviceName(getDeviceName(pushData));
        pd.setDeviceImgLink(getDeviceImgLink(pushData));
        // getPermissions returns an empty list when "permissions" is absent, so the list set here
        // is never null.
        pd.setPermissionList(getPermissions(pushData));

        return pd;
    }
}
