package ru.velsalin.childmonitor.model;

import android.location.Location;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.model.dto.ApiResponse;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.model.dto.SendLocationResultD;
import ru.velsalin.childmonitor.model.dto.UploadedFileD;
import ru.velsalin.childmonitor.model.dto.WithItem;

import rx.Observable;

/**
 * Every call returns an Observable except getLocalLocation, which answers synchronously.
 */
public interface IModel {
    Observable<UploadedFileD> uploadFile(File file);

    Observable<DeviceD> register(@NotNull String imei, @NotNull Location location, @Nullable String login, @Nullable String password);

    Observable<ApiResponse> grantPermissions(@NotNull String to, int permissions, @Nullable String login, @Nullable String password);

    Observable<ApiResponse> confirmPermissions(long from, int permissions, @Nullable String login, @Nullable String password);

    Observable<SendLocationResultD> sendLocation(double lat, double lng, double acc, Map<String, String> metaData, @Nullable String imei, @Nullable String phone);

    Observable<ApiResponse> sendAlarm(@NotNull String imei, @Nullable String login, @Nullable String password);

    Observable<WithItem<DeviceD>> getMyDeviceInfoAuth(@Nullable String login, @Nullable String password);
    /**
     * Unlike getMyDeviceInfoAuth, this identifies the device by imei, phone or number instead of
     * credentials and returns the device without a WithItem wrapper.
     */
    Observable<DeviceD> getMyDeviceInfo(@Nullable String imei, @Nullable String phone, @Nullable String number);

    Observable<DeviceD> setMyDeviceName(@NotNull String name, @Nullable String login, @Nullable String password);
    Observable<DeviceD> setMyDevicePhone(@NotNull String phone, @Nullable String login, @Nullable String password);
    /**
     * Sets the name, image and phone in one call, where the name and phone setters above each
     * change only one field.
     */
    Observable<DeviceD> setMyDeviceInfo(@NotNull String name, @NotNull String img, @NotNull String phone, @Nullable String login, @Nullable String password);
    Observable<DeviceD> setMyDeviceImg(@NotNull String img, @Nullable String login, @Nullable String password);

    Observable<List<DeviceD>> getTrackingDevices(
            int page, @Nullable String login, @Nullable String password);

    Observable<ApiResponse> setGpsDisabledStatus(boolean gpsDisabled, @Nullable String login, @Nullable String password);

    Observable<List<LocalLocation>> getLocalLocationListToSend();
    Observable<SendLocationResultD> sendLocationList(List<LocalLocation> locationList, @Nullable String imei, @Nullable String phone, @Nullable String number);

    /**
     * Synchronous, unlike every other method here, so it runs on the caller's thread.
     */
    LocalLocation getLocalLocation(long locationId);
}
