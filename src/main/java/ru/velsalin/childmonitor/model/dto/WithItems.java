package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer carrying a list under "items"; stays empty when the key is absent.
 */
public class WithItems<T> extends ApiResponse {

    @SerializedName("items")
    @Expose
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }
}
