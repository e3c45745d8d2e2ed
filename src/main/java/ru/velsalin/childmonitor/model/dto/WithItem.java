package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * An answer carrying one device under "item"; null when the status is not ok.
 */
public class WithItem<T extends DeviceD> extends ApiResponse {

    @SerializedName("item")
    @Expose
    private @Nullable T item;

    public @Nullable T getItem() {
        return item;
    }
}
