package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * File descriptor returned by the preload upload.
 */
public class UploadedFileD {

    @SerializedName("temp")
    @Expose
    private String tempLink;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String iconLink;

    /**
     * Kept as the raw string the server sends; there is no setter, so only Gson fills it.
     */
    @SerializedName("filesize")
    @Expose
    private String filesize;

    public String getTempLink() {
        return tempLink;
    }

    public void setTempLink(String tempLink) {
        this.tempLink = tempLink;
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

    /**
     * Prints only tempLink.
     */
    @Override
    public String toString() {
        return "UploadedFileD{" +
                "tempLink='" + tempLink + '\'' +
                '}';
    }
}
