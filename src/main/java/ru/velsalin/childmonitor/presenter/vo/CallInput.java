package ru.velsalin.childmonitor.presenter.vo;

/**
 * A code that the server passes by calling this device: the last digits of the calling number.
 */
public class CallInput extends Input {

    public static final long serialVersionUID = 2018031502L;

    private String name;
    private boolean required;
    private String title;
    private int maxLength;

    @Override
    public Type getType() {
        return Type.CALL;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
