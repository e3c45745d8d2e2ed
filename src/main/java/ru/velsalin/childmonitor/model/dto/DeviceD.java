package ru.velsalin.childmonitor.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Device as the server returns it; the int fields are bit sets whose flags are defined by the
 * server.
 */
public class DeviceD {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * JSON key "img" holds the image link string, while the ImgD object comes from "imgs"; the
     * names cross over.
     */
    @SerializedName("img")
    @Expose
    private String imageLink;

    @SerializedName("imgs")
    @Expose
    private ImgD img;

    /**
     * Null when the server sends no map provider.
     */
    @SerializedName("map_provider")
    @Expose
    private @Nullable String mapProvider;

    @SerializedName("my_name")
    @Expose
    private String myName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("location")
    @Expose
    private @Nullable GeoLocationD location;
    /**
     * This "status" is the device's own bit set, not the response status in ApiResponse.
     */
    @SerializedName("status")
    @Expose
    private int statusBitFields;
    @SerializedName("my_attribute")
    @Expose
    private int myAttributeBitFields;
    @SerializedName("permissions")
    @Expose
    private int permissionBitFields;
    @SerializedName("settings")
    @Expose
    private int settingBitFields;
    @SerializedName("alarms")
    @Expose
    private int alarmBitFields;
    /**
     * Stays an empty list when the body has no "fence" key.
     */
    @SerializedName("fence")
    @Expose
    private List<GeoLocationD> fencePoints=new ArrayList<>();
    @SerializedName("key")
    @Expose
    private @Nullable String lookupKey;
    /**
     * False when the key is absent, the same as a device outside the fence.
     */
    @SerializedName("in_fence")
    @Expose
    private boolean inFence;


    /**
     * @return
     * The id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return
     * The img
     */
    public ImgD getImg() {
        return img;
    }

    /**
     * @param img
     * The img
     */
    public void setImg(ImgD img) {
        this.img = img;
    }

    /**
     * @return
     * The imageLink
     */
    public String getImageLink() {
        return imageLink;
    }

    /**
     * @param imageLink
     * The imageLink
     */
    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    /**
     * @return
     * The mapProvider
     */
    public @Nullable
    String getMapProvider() {
        return mapProvider;
    }

    /**
     * @param mapProvider
     * The mapProvider
     */
    public void setMapProvider(@Nullable String mapProvider) {
        this.mapProvider = mapProvider;
    }

    public int getMyAttributeBitFields() {
        return myAttributeBitFields;
    }

    public void setMyAttributeBitFields(int myAttributeBitFields) {
        this.myAttributeBitFields = myAttributeBitFields;
    }

    public void setFencePoints(List<GeoLocationD> fencePoints) {
        this.fencePoints = fencePoints;
    }

    public @Nullable
    String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(@Nullable String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatusBitFields() {
        return statusBitFields;
    }

    public void setStatusBitFields(int statusBitFields) {
        this.statusBitFields = statusBitFields;
    }

    public @Nullable GeoLocationD getLocation() {
        return location;
    }

    public void setLocation(@Nullable GeoLocationD location) {
        this.location = location;
    }

    public int getPermissionBitFields() {
        return permissionBitFields;
    }

    public void setPermissionBitFields(int permissionBitFields) {
        this.permissionBitFields = permissionBitFields;
    }

    public int getSettingBitFields() {
        return settingBitFields;
    }

    public void setSettingBitFields(int settingBitFields) {
        this.settingBitFields = settingBitFields;
    }

    public List<GeoLocationD> getFencePoints() {
        return fencePoints;
    }

    public int getAlarmBitFields() {
        return alarmBitFields;
    }

    public void setAlarmBitFields(int alarmBitFields) {
        this.alarmBitFields = alarmBitFields;
    }

    public boolean isInFence() {
        return inFence;
    }

    public void setInFence(boolean inFence) {
        this.inFence = inFence;
    }

}
