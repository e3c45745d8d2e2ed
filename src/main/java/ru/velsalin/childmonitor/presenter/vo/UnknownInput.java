package ru.velsalin.childmonitor.presenter.vo;

/**
 * An input of a type this app does not know; it is not shown.
 */
public class UnknownInput extends Input {

    public static final long serialVersionUID = 2018031503L;

    @Override
    public Type getType() {
        return Type.UNKNOWN;
    }
}
