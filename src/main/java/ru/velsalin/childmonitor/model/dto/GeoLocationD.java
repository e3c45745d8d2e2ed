package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point as the server sends it: x is the latitude, y the longitude.
 */
public class GeoLocationD {

    @SerializedName("x")
    @Expose
    private Double latitude;

    @SerializedName("y")
    @Expose
    private Double longitude;
}
