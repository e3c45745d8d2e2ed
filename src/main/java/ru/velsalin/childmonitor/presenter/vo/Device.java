package ru.velsalin.childmonitor.presenter.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device as pages show it: its images are full links, its bit sets are lists of flags.
 */
public class Device implements Serializable {

    public static final long serialVersionUID = 2018020703L;

    private long id;
    private String name;
    private String phone;
    private String imageLink;
    private List<Img> imgList = new ArrayList<>();
    private List<DeviceStatus> statusList = new ArrayList<>();
    private List<Permission> permissions = new ArrayList<>();
    private List<MySetting> settingList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Never null; the mapper adds to it.
     */
    public List<Img> getImgList() {
        return imgList;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setStatusList(List<DeviceStatus> statusList) {
        this.statusList = statusList;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public void setSettingList(List<MySetting> settingList) {
        this.settingList = settingList;
    }

    /**
     * The link of that size of the first image; without one, the device's image link (may be null).
     */
    public String getMainImageLink(ImgSize size) {
        if (!imgList.isEmpty()) {
            Img img = imgList.get(0);
            String link = size == ImgSize.BIG ? img.getBig() : img.getMedium();
            if (link != null) {
                return link;
            }
        }
        return imageLink;
    }
}
