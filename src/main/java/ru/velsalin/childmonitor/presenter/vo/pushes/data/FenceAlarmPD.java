package ru.velsalin.childmonitor.presenter.vo.pushes.data;

/**
 * A device entered or left a geofence zone; the type tells which. The place fields may be null.
 */
public class FenceAlarmPD extends AlarmPD {

    public static final long serialVersionUID = 2018040504L;

    private Long placeId;
    private String placeName;

    public FenceAlarmPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type, deviceId, deviceName, deviceImgLink);
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
