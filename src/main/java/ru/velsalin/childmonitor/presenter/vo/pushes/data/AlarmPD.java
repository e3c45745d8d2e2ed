package ru.velsalin.childmonitor.presenter.vo.pushes.data;

/**
 * An alarm of a linked device: which device, and where it was if the alarm carries coordinates.
 */
public abstract class AlarmPD extends PushData {

    public static final long serialVersionUID = 2018040502L;

    private Long deviceId;
    private String deviceName;
    private String deviceImgLink;
    private Double latitude;
    private Double longitude;

    /**
     * Coordinates stay null until their setters run.
     */
    public AlarmPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type);
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceImgLink = deviceImgLink;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
