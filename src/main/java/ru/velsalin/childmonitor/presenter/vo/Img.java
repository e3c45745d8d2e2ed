package ru.velsalin.childmonitor.presenter.vo;

import java.io.Serializable;

/**
 * One image in its three sizes, as full links. A size the server did not send stays null.
 */
public class Img implements Serializable {

    public static final long serialVersionUID = 2018020702L;

    private String small;
    private String medium;
    private String big;

    public void setSmall(String small) {
        this.small = small;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }
}
