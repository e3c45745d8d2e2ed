/*
 * Push payload for a group service message. The message id and text are fixed at construction,
 * while the group id, name and image link start null and are filled afterwards through setters.
 * The type is passed in, so nothing here ties the payload to GROUP_SERVICE.
 */
package ru.velsalin.childmonitor.presenter.vo.pushes.data;

public class GroupServicePD extends PushData {

    public static final long serialVersionUID = 2018040501L;

    private Long messageId;
    private String text;
    private Long groupId;
    private String groupName;
    private String groupImgLink;

    public GroupServicePD(PushType type, Long messageId, String text) {
        super(type);
        this.messageId = messageId;
        this.text = text;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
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

    public String getGroupImgLink() {
        return groupImgLink;
    }

    public void setGroupImgLink(String groupImgLink) {
        this.groupImgLink = groupImgLink;
    }
}
