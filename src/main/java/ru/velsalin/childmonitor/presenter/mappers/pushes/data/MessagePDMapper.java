/*
 * Converts message push data into a MessagePD carrying the id and text plus both the sending
 * device fields and the group fields.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class MessagePDMapper extends BasePDMapper implements Func1<Map<String, String>, MessagePD> {

    @Inject
    public MessagePDMapper() {
    }

    @Override
    public MessagePD call(Map<String, String> pushData) {
        // A missing "m", or a type other than MESSAGE, throws RuntimeException.
        String mString = pushData.get("m");
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.MESSAGE)
            throw new RuntimeException("m is " + mString);

        MessagePD pd = new MessagePD(
                pushType,
                getId(pushData),
                getText(pushData));

        // The device and group fields are all optional: each setter receives null when its key is
        // missing, so a message may carry device data, group data, both or neither.
        pd.setDeviceId(getDeviceId(pushData));
        pd.setDeviceName(getDeviceName(pushData));
        pd.setDeviceImgLink(getDeviceImgLink(pushData));
        pd.setGroupId(getGroupId(pushData));
        pd.setGroupName(getGroupName(pushData));
        pd.setGroupImgLink(getGroupImgLink(pushData));

        return pd;
    }

}
