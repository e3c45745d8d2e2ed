/*
 * Payload for a sound-on push that carries only its PushType and no further fields.
 */
package ru.velsalin.childmonitor.presenter.vo.pushes.data;

public class SoundOnPD extends PushData {

    public static final long serialVersionUID = 2018060902L;

    public SoundOnPD(PushType type) {
        super(type);
    }

}
