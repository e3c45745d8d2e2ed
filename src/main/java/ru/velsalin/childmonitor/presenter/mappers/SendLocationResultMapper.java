/*
 * Maps a server SendLocationResultD to a SendLocationResult, turning its integer GPS flag into a
 * boolean.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.childmonitor.model.dto.SendLocationResultD;
import ru.velsalin.childmonitor.presenter.vo.SendLocationResult;

import rx.functions.Func1;

public class SendLocationResultMapper extends BaseMapper implements Func1<SendLocationResultD, SendLocationResult> {

    @Inject
    public SendLocationResultMapper() {
    }

    @Override
    public SendLocationResult call(SendLocationResultD d) {
        // A null input maps to null.
        if(d==null)
            return null;
        SendLocationResult r=new SendLocationResult();
        // Any nonzero value turns the GPS request on.
        r.setNeedSendGPS(d.getNeedSendGps()!=0);
        return r;
    }
}
