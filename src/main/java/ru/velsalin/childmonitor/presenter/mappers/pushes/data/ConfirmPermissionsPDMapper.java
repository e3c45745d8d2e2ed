/*
 * Builds a ConfirmPermissionsPD from push data whose "m" key names the CONFIRM_PERMISSIONS type.
 * It copies the device id, name, image link and permission list through the BasePDMapper helpers.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class ConfirmPermissionsPDMapper extends BasePDMapper implements Func1<Map<String, String>, ConfirmPermissionsPD> {
    public static final long serialVersionUID = 2018040508L;

    @Inject
    public ConfirmPermissionsPDMapper() {
    }

    @Override
    public ConfirmPermissionsPD call(Map<String, String> pushData) {
        // The type check rejects maps meant for another type even when this mapper is called
        // directly. A missing "m", or any other type, throws RuntimeException before any field is
        // read.
        String mString = pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.CONFIRM_PERMISSIONS)
            throw new RuntimeException("m is " + mString);

        ConfirmPermissionsPD pd = new ConfirmPermissionsPD(pushType);

        pd.setDeviceId(getDeviceId(pushData));
        pd.setDeviceName(getDeviceName(pushData));
        pd.setDeviceImgLink(getDeviceImgLink(pushData));
        pd.setPermissionList(getPermissions(pushData));

        return pd;
    }
}
