package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.UnknownPD;

import rx.functions.Func1;

/**
 * Maps data with no "m" or an unknown one, keeping a copy of the whole map.
 */
public class UnknownPDMapper extends BasePDMapper implements Func1<Map<String, String>, UnknownPD> {

    @Inject
    public UnknownPDMapper() {
    }

    @Override
    public UnknownPD call(Map<String, String> pushData) {
        String mString = pushData.get("m");
        // A missing "m" is allowed here; an "m" naming a known type throws RuntimeException.
        PushType pushType = PushType.getInstance(mString);
        if (pushType != PushType.UNKNOWN)
            throw new RuntimeException("m is " + mString);

        return new UnknownPD(pushType, new HashMap<>(pushData));
    }
}
