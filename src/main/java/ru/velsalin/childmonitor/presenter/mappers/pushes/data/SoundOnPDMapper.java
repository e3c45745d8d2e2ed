package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.SoundOnPD;

import rx.functions.Func1;

/**
 * Maps SOUND_ON data, which carries nothing but its type.
 */
public class SoundOnPDMapper extends BasePDMapper implements Func1<Map<String, String>, SoundOnPD> {

    @Inject
    public SoundOnPDMapper() {
    }

    @Override
    public SoundOnPD call(Map<String, String> pushData) {
        String mString = pushData.get("m");
        // A missing "m", or another type, throws RuntimeException.
        if (mString == null) throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.SOUND_ON)
            throw new RuntimeException("m is " + mString);

        return new SoundOnPD(pushType);
    }
}
