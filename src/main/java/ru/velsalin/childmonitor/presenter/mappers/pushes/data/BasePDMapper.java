/*
 * Shared field readers for push data mappers. Each helper looks up one key in the string map sent
 * with a push and converts it to a typed value. It returns null when the key is absent, or an
 * empty list for permissions. Subclasses call these helpers to fill their value objects.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.presenter.mappers.BaseMapper;
import ru.velsalin.childmonitor.presenter.mappers.Converter;
import ru.velsalin.childmonitor.presenter.vo.Permission;

public abstract class BasePDMapper extends BaseMapper{

    /**
     * Parses "id" as a long. A present but non-numeric or null value makes Long.parseLong throw
     * NumberFormatException instead of returning null.
     */
    @Nullable
    protected Long getId(Map<String, String> map) {
        if (map.containsKey("id")) {
            return Long.parseLong(map.get("id"));
        }
        return null;
    }

    /**
     * Plain string readers such as this one return whatever is stored, including null when the key
     * is missing.
     */
    @Nullable
    protected String getText(Map<String, String> map) {
        return map.get("text");
    }

    @Nullable
    protected Long getDeviceId(Map<String, String> map) {
        if (map.containsKey("device_id")) {
            return Long.parseLong(map.get("device_id"));
        }
        return null;
    }

    @Nullable
    protected String getDeviceName(Map<String, String> map) {
        return map.get("device_name");
    }

    /**
     * The image key holds a path that is appended to basePicUrl(). For example, a value "a.png"
     * yields basePicUrl() followed by "a.png".
     */
    @Nullable
    protected String getDeviceImgLink(Map<String, String> map) {
        if (map.containsKey("device_img")) {
            return basePicUrl().concat(map.get("device_img"));
        }
        return null;
    }

    @Nullable
    protected Long getGroupId(Map<String, String> map) {
        if (map.containsKey("group_id")) {
            return Long.parseLong(map.get("group_id"));
        }
        return null;
    }

    @Nullable
    protected String getGroupName(Map<String, String> map) {
        return map.get("group_name");
    }

    @Nullable
    protected String getGroupImgLink(Map<String, String> map) {
        if (map.containsKey("group_img")) {
            return basePicUrl().concat(map.get("group_img"));
        }
        return null;
    }

    @Nullable
    protected Long getPlaceId(Map<String, String> map) {
        if (map.containsKey("place_id")) {
            return Long.parseLong(map.get("place_id"));
        }
        return null;
    }

    @Nullable
    protected String getPlaceName(Map<String, String> map) {
        return map.get("place_name");
    }

    /**
     * Latitude is read from key "x" and longitude from key "y". Unparsable text throws
     * NumberFormatException.
     */
    @Nullable
    protected Double getLatitude(Map<String, String> map) {
        if (map.containsKey("x")) {
            return Double.parseDouble(map.get("x"));
        }
        return null;
    }

    @Nullable
    protected Double getLongitude(Map<String, String> map) {
        if (map.containsKey("y")) {
            return Double.parseDouble(map.get("y"));
        }
        return null;
    }

    /**
     * The "permissions" value is a decimal byte, so it must lie in -128..127 or Byte.parseByte
     * throws. A Converter built over Permission.values() turns that byte into the list. An absent
     * key gives a new empty list, never null.
     */
    @NotNull
    protected List<Permission> getPermissions(Map<String, String> map) {
        if (map.containsKey("permissions")) {
            byte permissionsByte = Byte.parseByte(map.get("permissions"));
            return new Converter<>(Permission.values()).getList(permissionsByte);
        }
        return new ArrayList<>();
    }

}
