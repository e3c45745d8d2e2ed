/*
 * Mutable serializable holder for one uploaded file's descriptive strings (two links, a name, an
 * icon link and a size), each set and read through plain accessors with no checks. Every field can
 * therefore be null until its setter has been called.
 */
package ru.velsalin.childmonitor.presenter.vo;

import java.io.Serializable;

public class UploadedFile implements Serializable {

    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize into this class.
     */
    public static final long serialVersionUID = 2018020701L;

    private String tempLink;
    private String fullTempLink;
    private String name;
    private String iconLink;
    private String filesize;

    public String getTempLink() {
        return tempLink;
    }

    public void setTempLink(String tempLink) {
        this.tempLink = tempLink;
    }

    public String getFullTempLink() {
        return fullTempLink;
    }

    public void setFullTempLink(String fullTempLink) {
        this.fullTempLink = fullTempLink;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }
}
