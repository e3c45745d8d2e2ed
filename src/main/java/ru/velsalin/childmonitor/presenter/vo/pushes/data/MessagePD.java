package ru.velsalin.childmonitor.presenter.vo.pushes.data;

public class MessagePD extends PushData {

    public static final long serialVersionUID = 2018040506L;

    private Long messageId;
    private String text;
    private Long deviceId;
    private String deviceName;
    private String deviceImgLink;
    private Long groupId;
    private String groupName;
    private String groupImgLink;

    /**
     * Only the message id and text are set here; the device and group fields stay null until
     * their setters run.
     */
    public MessagePD(PushType type, Long messageId, String text) {
        super(type);
        this.messageId = messageId;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceImgLink(String deviceImgLink) {
        this.deviceImgLink = deviceImgLink;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupImgLink(String groupImgLink) {
        this.groupImgLink = groupImgLink;
    }
}
