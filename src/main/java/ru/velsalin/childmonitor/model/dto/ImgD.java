package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Image paths of a device in three sizes; the lists run in parallel, index by index.
 */
public class ImgD {

    @SerializedName("small")
    @Expose
    private List<String> small;

    @SerializedName("medium")
    @Expose
    private List<String> medium;

    @SerializedName("big")
    @Expose
    private List<String> big;

    public List<String> getSmall() {
        return small;
    }

    public List<String> getMedium() {
        return medium;
    }

    public List<String> getBig() {
        return big;
    }
}
