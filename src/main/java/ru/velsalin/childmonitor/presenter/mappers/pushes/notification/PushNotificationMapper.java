package ru.velsalin.childmonitor.presenter.mappers.pushes.notification;

import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.velsalin.childmonitor.presenter.mappers.BaseMapper;
import ru.velsalin.childmonitor.presenter.vo.pushes.notification.PushNotification;

import rx.functions.Func1;

/**
 * Copies the title and body of a push's notification part.
 */
public class PushNotificationMapper extends BaseMapper implements Func1<RemoteMessage.Notification, PushNotification> {

    @Inject
    public PushNotificationMapper() {
    }

    @Override
    public PushNotification call(RemoteMessage.Notification notification) {
        PushNotification pn = new PushNotification();
        pn.setTitle(notification.getTitle());
        pn.setBody(notification.getBody());
        return pn;
    }
}
