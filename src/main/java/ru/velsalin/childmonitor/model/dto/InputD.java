package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A field the server asks for with a 422 answer, e.g. the code of a phone confirmation call.
 */
public class InputD {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * 0 or 1.
     */
    @SerializedName("required")
    @Expose
    private int required;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("max_length")
    @Expose
    private int maxLength;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getRequired() {
        return required;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
