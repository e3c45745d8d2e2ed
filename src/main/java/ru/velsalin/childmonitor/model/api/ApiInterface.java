package ru.velsalin.childmonitor.model.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import ru.velsalin.childmonitor.model.dto.ApiResponse;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.model.dto.SendLocationResultD;
import ru.velsalin.childmonitor.model.dto.UploadedFileD;
import ru.velsalin.childmonitor.model.dto.WithItem;
import ru.velsalin.childmonitor.model.dto.WithItems;

import rx.Observable;

/**
 * Fields named devid and regid go in the form body; every other parameter is added to the URL
 * query string.
 */
public interface ApiInterface
{

    @FormUrlEncoded
    @POST("api/?obj=device&m=get")
    Observable<WithItem<DeviceD>> getMyDeviceInfo(@Query("lang") @Nullable String lang, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    @FormUrlEncoded
    @POST("api/?obj=device&m=set")
    Observable<ApiResponse> setGpsDisabledStatus(@Query("DEVICE_STATUS_GPS_DISABLED") byte val, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    /**
     * Latitude goes to my_x and longitude to my_y.
     */
    @FormUrlEncoded
    @POST("api/?obj=device&m=ready")
    Observable<SendLocationResultD> sendLocation(@Query("my_x") double lat, @Query("my_y") double lng, @Query("my_accuracy") double accuracy, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    /**
     * Same endpoint as sendLocation, but carries a batch of points in the "items" query string
     * instead of one point.
     */
    @FormUrlEncoded
    @POST("api/?obj=device&m=ready")
    Observable<SendLocationResultD> sendLocationList(@Query("items") String items, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    /**
     * Multipart overload of the batch upload; it returns a Call, not an Observable, and sends no
     * devid or regid fields.
     */
    @Multipart
    @POST("api/?obj=device&m=ready")
    Call<SendLocationResultD> sendLocationList(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/?obj=device&m=alarm")
    Observable<SendLocationResultD> sendAlarm(@Query("reason") @NotNull String reason, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    @FormUrlEncoded
    @POST("api/?obj=device&m=register")
    Observable<WithItem<DeviceD>> register(@Query("lang") @NotNull String lang, @Query("my_x") double lat, @Query("my_y") double lng, @Query("accuracy") double accuracy, @Query("provider") @NotNull String provider, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    /**
     * The four save methods share one endpoint and differ only in which query values they send.
     */
    @FormUrlEncoded
    @POST("api/?obj=device&m=save")
    Observable<WithItem<DeviceD>> setMyDeviceName(@Query("name") @NotNull String name, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    @FormUrlEncoded
    @POST("api/?obj=device&m=save")
    Observable<WithItem<DeviceD>> setMyDevicePhone(@Query("phone") @NotNull String phone, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    @FormUrlEncoded
    @POST("api/?obj=device&m=save")
    Observable<WithItem<DeviceD>> setMyDeviceInfo(@Query("name") @NotNull String name, @Query("img") @NotNull String imgName, @Query("phone") @NotNull String phone, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    @FormUrlEncoded
    @POST("api/?obj=device&m=save")
    Observable<WithItem<DeviceD>> setMyDeviceImg(@Query("img") @NotNull String imgName, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    /**
     * Returns the stored file descriptors, whose names are later passed as "img" to the save
     * methods.
     */
    @Multipart
    @POST("api/?obj=device&m=preload")
    Call<WithItems<UploadedFileD>> uploadFile(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * Shares set_permission with confirmPermissions; this one picks the target by phone number,
     * the other by tracking id.
     */
    @FormUrlEncoded
    @POST("api/?obj=device&m=set_permission")
    Observable<ApiResponse> grantPermissions(@Query("phone") @NotNull String phone, @Query("permissions") int permissions, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    @FormUrlEncoded
    @POST("api/?obj=device&m=set_permission")
    Observable<ApiResponse> confirmPermissions(@Query("id") long deviceTrackingId, @Query("permissions") int permissions, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);

    /**
     * Device list is paged by "p".
     */
    @FormUrlEncoded
    @POST("api/?obj=device&m=list_slave")
    Observable<WithItems<DeviceD>> getTrackingDevices(@Query("p") int page, @Field("devid") @Nullable String deviceId, @Field("regid") @Nullable String registeredId);
}
