/*
 * Push payload carrying a device's id, name, image link and permission list. Lombok generates a
 * getter and setter for each field, and the push type is passed to the superclass at construction.
 */
package ru.velsalin.gpsmonitor.presenter.vo.pushes.data;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.childmonitor.presenter.vo.Permission;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushData;
import ru.velsalin.childmonitor.presenter.vo.pushes.data.PushType;

public class PermissionsGrantedPD extends PushData {
	public static final long serialVersionUID = 2018040509L;

	@Setter
	@Getter
	private Long deviceId;

	@Getter
	@Setter
	private String deviceName;

	@Setter
	@Getter
    private String deviceImgLink;

	@Setter
	@Getter
	@NotNull
	private List<Permission> permissionList;

	public PermissionsGrantedPD(PushType type) {
		super(type);
	}
}
