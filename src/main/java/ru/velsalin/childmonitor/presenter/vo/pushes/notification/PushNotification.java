package ru.velsalin.childmonitor.presenter.vo.pushes.notification;

import java.io.Serializable;

/**
 * The notification part of a push: what the sender wants shown as is.
 */
public class PushNotification implements Serializable {

    public static final long serialVersionUID = 2018040513L;

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
