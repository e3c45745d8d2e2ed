/*
 * Converts an incoming Firebase RemoteMessage into a Push value object. The notification part goes
 * through PushNotificationMapper and the data map goes through PushDataMapper, each on the calling
 * thread.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes;

import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.mappers.BaseMapper;
import ru.velsalin.childmonitor.presenter.mappers.pushes.data.PushDataMapper;
import ru.velsalin.childmonitor.presenter.mappers.pushes.notification.PushNotificationMapper;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.notification.PushNotification;

import rx.Observable;
import rx.functions.Func1;

public class PushMapper extends BaseMapper implements Func1<RemoteMessage, Push> {

    @Inject
    public PushMapper() {
    }

    /**
     * Each part is mapped only when it is present, so a data-only message yields a Push whose
     * notification is never set. Any exception thrown by a sub-mapper reaches the caller.
     */
    @Override
    public Push call(RemoteMessage remoteMessage) {
        Push push = new Push();
        if (remoteMessage.getNotification() != null) {
            // Observable.just(...).map(...).toBlocking().first() calls the mapper once,
            // synchronously, and returns its single result.
            PushNotification pn = Observable.just(remoteMessage.getNotification())
                    .map(new PushNotificationMapper())
                    .toBlocking().first();
            push.setNotification(pn);
        }

        if (remoteMessage.getData() != null) {
            PushData pd = Observable.just(remoteMessage.getData())
                    .map(new PushDataMapper())
                    .toBlocking().first();
            push.setData(pd);
        }

        return push;
    }
}
