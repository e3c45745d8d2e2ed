package ru.velsalin.childmonitor.presenter.vo.pushes.data;

/**
 * Asks this device to send its location at once. Carries only the push type.
 */
public class SendGpsPD extends PushData {

    public static final long serialVersionUID = 2018060901L;

    public SendGpsPD(PushType type) {
        super(type);
    }

}
