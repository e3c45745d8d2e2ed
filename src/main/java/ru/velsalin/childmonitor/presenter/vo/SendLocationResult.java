package ru.velsalin.childmonitor.presenter.vo;

/**
 * The server's answer to a location or alarm: whether it wants frequent GPS locations.
 */
public class SendLocationResult {

    private boolean needSendGPS;

    public boolean isNeedSendGPS() {
        return needSendGPS;
    }

    public void setNeedSendGPS(boolean needSendGPS) {
        this.needSendGPS = needSendGPS;
    }
}
