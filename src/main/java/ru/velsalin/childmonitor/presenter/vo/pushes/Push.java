/*
 * Serializable pairing of an optional notification part and a data payload for one push message.
 * Both parts start null and are filled through setters, and the getType of the data part tells
 * which kind of push it is.
 */
package ru.velsalin.childmonitor.presenter.vo.pushes;

import java.io.Serializable;

import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.notification.PushNotification;

public class Push implements Serializable {

    public static final long serialVersionUID = 2018040511L;

    private PushNotification notification;
    private PushData data;

    public PushNotification getNotification() {
        return notification;
    }

    public void setNotification(PushNotification notification) {
        this.notification = notification;
    }

    public PushData getData() {
        return data;
    }

    public void setData(PushData data) {
        this.data = data;
    }
}
