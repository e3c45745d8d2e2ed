package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds the server's GPS request to the common status fields.
 */
public class SendLocationResultD extends ApiResponse {

    /**
     * Reads 0 when the key is absent.
     */
    @SerializedName("send_gps")
    @Expose
    private byte needSendGps;

    public byte getNeedSendGps() {
        return needSendGps;
    }

    public void setNeedSendGps(byte needSendGps) {
        this.needSendGps = needSendGps;
    }
}
