package ru.velsalin.childmonitor.model.dto;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * These codes are compared with the "status" value in the response body, not with the HTTP status
 * line.
 */
public class ApiResponse implements Serializable {

    public final static int UPGRADE_REQUIRED = 426;
    public final static int HTTP_CONFLICT = 409;
    public final static int NEED_CONFIRM = 422;
    public final static int TOO_MANY_REQUESTS = 429;
    public final static int AUTH_NEED = 400;
    public final static int NO_AUTH = 401;
    /**
     * 550 lies outside the standard HTTP code ranges.
     */
    public final static int PERMISSION_DENIED = 550;
    public final static int FORBIDDEN = 403;
    public final static int REDIRECT = 301;
    public final static int NO_CONTENT = 204;
    public final static int RESET_CONTENT = 205;
    public final static int NOT_FOUND = 404;
    public static final int INTERNAL_ERROR = 500;

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("inputs")
    @Expose
    private List<InputD> inputList=new ArrayList<>();
    @SerializedName("message")
    @Expose
    private @Nullable
    String message;
    @SerializedName("error")
    @Expose
    private @Nullable String error;
    @SerializedName("link")
    @Expose
    private @Nullable String link;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<InputD> getInputList() {
        return inputList;
    }

    public void setInputList(List<InputD> inputList) {
        this.inputList = inputList;
    }

    public @Nullable String getMessage() {
        return message;
    }

    public @Nullable String getError() {
        return error;
    }

    public @Nullable String getLink() {
        return link;
    }

    /**
     * Only 200 and 201 count as success; 204 and 205 return false even though they are 2xx.
     */
    public boolean ok()
    {
        return status==HttpURLConnection.HTTP_OK || status==HttpURLConnection.HTTP_CREATED;
    }

    /**
     * Omits inputs and link.
     */
    @Override
    public String toString() {
        return "ApiResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
