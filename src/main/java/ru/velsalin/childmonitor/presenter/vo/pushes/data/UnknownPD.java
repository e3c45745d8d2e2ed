package ru.velsalin.childmonitor.presenter.vo.pushes.data;

import java.util.HashMap;

/**
 * Data of a push this app does not know; the whole map is kept as it came.
 */
public class UnknownPD extends PushData {

    public static final long serialVersionUID = 2018040510L;

    private HashMap<String, String> data;

    public UnknownPD(PushType type, HashMap<String, String> data) {
        super(type);
        this.data = data;
    }

    public HashMap<String, String> getData() {
        return data;
    }
}
