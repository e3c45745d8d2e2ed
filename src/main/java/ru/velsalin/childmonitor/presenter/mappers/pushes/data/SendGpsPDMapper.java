package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.SendGpsPD;

import rx.functions.Func1;

/**
 * Maps START_SEND_GPS data, which carries nothing but its type.
 */
public class SendGpsPDMapper extends BasePDMapper implements Func1<Map<String, String>, SendGpsPD> {

    @Inject
    public SendGpsPDMapper() {
    }

    @Override
    public SendGpsPD call(Map<String, String> pushData) {
        String mString = pushData.get("m");
        // A missing "m", or another type, throws RuntimeException.
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.START_SEND_GPS)
            throw new RuntimeException("m is " + mString);

        return new SendGpsPD(pushType);
    }
}
