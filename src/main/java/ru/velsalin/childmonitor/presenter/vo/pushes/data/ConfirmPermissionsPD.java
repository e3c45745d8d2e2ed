package ru.velsalin.childmonitor.presenter.vo.pushes.data;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.childmonitor.presenter.vo.Permission;

/**
 * A linked device asks this one for permissions; the user confirms the ones to grant.
 */
public class ConfirmPermissionsPD extends PushData {
	/**
	 * Serialized instances can be read back only while this value stays the same.
	 */
	public static final long serialVersionUID = 2018040507L;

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

	/**
	 * Only the push type is set here. The other fields stay null until their setters are called.
	 */
	public ConfirmPermissionsPD(PushType type) {
		super(type);
	}
}
