package ru.velsalin.childmonitor.model;

import android.content.Context;
import android.location.Location;

import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.Error;
import ru.velsalin.childmonitor.model.aa.objects.LocalLocation;
import ru.velsalin.childmonitor.model.api.ApiInterface;
import ru.velsalin.childmonitor.model.dto.ApiResponse;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.model.dto.InputD;
import ru.velsalin.childmonitor.model.dto.SendLocationResultD;
import ru.velsalin.childmonitor.model.dto.UploadedFileD;
import ru.velsalin.childmonitor.model.dto.WithItem;
import ru.velsalin.childmonitor.model.dto.WithItems;
import ru.velsalin.childmonitor.presenter.mappers.InputMapper;
import ru.velsalin.childmonitor.presenter.vo.Input;

import rx.Observable;
import rx.Scheduler;

/**
 * IModel over the server API and the stored locations. Login, imei and device ids go to devid,
 * password, phone and tokens to regid; with nulls the session cookie identifies the device.
 */
public class Model implements IModel {

    @Inject
    ApiInterface apiInterface;
    @Inject
    @Named("UI_THREAD")
    Scheduler uiThread;
    @Inject
    @Named("IO_THREAD")
    Scheduler ioThread;
    @Inject
    Context context;

    /**
     * Fills the injected fields from the app's component, which must be built already.
     */
    public Model() {
        App.getComponent().inject(this);
    }

    @Override
    public Observable<UploadedFileD> uploadFile(File file) {
        RequestBody description = RequestBody.create(MultipartBody.FORM, file.getName());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return onThreads(Observable.fromCallable(() -> apiInterface.uploadFile(description, part).execute().body())
                .flatMap(Model::checkStatus)
                .map(r -> r.getItems().get(0)));
    }

    @Override
    public Observable<DeviceD> register(@NotNull String imei, @NotNull Location location, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.register(Locale.getDefault().getLanguage(), location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getProvider(), imei, password)
                .flatMap(Model::checkStatus)
                .map(WithItem::getItem));
    }

    @Override
    public Observable<ApiResponse> grantPermissions(@NotNull String to, int permissions, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.grantPermissions(to, permissions, login, password)
                .flatMap(Model::checkStatus));
    }

    @Override
    public Observable<ApiResponse> confirmPermissions(long from, int permissions, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.confirmPermissions(from, permissions, login, password)
                .flatMap(Model::checkStatus));
    }

    /**
     * metaData has no place in the API call and is not sent.
     */
    @Override
    public Observable<SendLocationResultD> sendLocation(double lat, double lng, double acc, Map<String, String> metaData, @Nullable String imei, @Nullable String phone) {
        return onThreads(apiInterface.sendLocation(lat, lng, acc, imei, phone)
                .flatMap(Model::checkStatus));
    }

    @Override
    public Observable<ApiResponse> sendAlarm(@NotNull String imei, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.sendAlarm("sos", imei, password)
                .flatMap(Model::checkStatus)
                .cast(ApiResponse.class));
    }

    /**
     * The answer comes as it is, whatever its status: the caller checks ok() itself.
     */
    @Override
    public Observable<WithItem<DeviceD>> getMyDeviceInfoAuth(@Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.getMyDeviceInfo(Locale.getDefault().getLanguage(), login, password));
    }

    /**
     * number has no field of its own and is not sent.
     */
    @Override
    public Observable<DeviceD> getMyDeviceInfo(@Nullable String imei, @Nullable String phone, @Nullable String number) {
        return onThreads(apiInterface.getMyDeviceInfo(Locale.getDefault().getLanguage(), imei, phone)
                .flatMap(Model::checkStatus)
                .map(WithItem::getItem));
    }

    @Override
    public Observable<DeviceD> setMyDeviceName(@NotNull String name, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.setMyDeviceName(name, login, password)
                .flatMap(Model::checkStatus)
                .map(WithItem::getItem));
    }

    @Override
    public Observable<DeviceD> setMyDevicePhone(@NotNull String phone, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.setMyDevicePhone(phone, login, password)
                .flatMap(Model::checkStatus)
                .map(WithItem::getItem));
    }

    /**
     * The values go in the order of the API call: name, img, phone.
     */
    @Override
    public Observable<DeviceD> setMyDeviceInfo(@NotNull String name, @NotNull String img, @NotNull String phone, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.setMyDeviceInfo(name, img, phone, login, password)
                .flatMap(Model::checkStatus)
                .map(WithItem::getItem));
    }

    @Override
    public Observable<DeviceD> setMyDeviceImg(@NotNull String img, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.setMyDeviceImg(img, login, password)
                .flatMap(Model::checkStatus)
                .map(WithItem::getItem));
    }

    /**
     * page is counted from 0; a page past the last ends in NoMoreItems.
     */
    @Override
    public Observable<List<DeviceD>> getTrackingDevices(int page, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.getTrackingDevices(page, login, password)
                .flatMap(Model::checkStatus)
                .map(WithItems::getItems));
    }

    @Override
    public Observable<ApiResponse> setGpsDisabledStatus(boolean gpsDisabled, @Nullable String login, @Nullable String password) {
        return onThreads(apiInterface.setGpsDisabledStatus((byte) (gpsDisabled ? 1 : 0), login, password)
                .flatMap(Model::checkStatus));
    }

    /**
     * The stored points that are to be sent and not sent yet.
     */
    @Override
    public Observable<List<LocalLocation>> getLocalLocationListToSend() {
        return onThreads(Observable.fromCallable(() -> new Select()
                .from(LocalLocation.class)
                .where("need_to_send = ? AND sent = ?", 1, 0)
                .<LocalLocation>execute()));
    }

    /**
     * Sends the points as one JSON array of {x, y, accuracy, time, info}.
     */
    @Override
    public Observable<SendLocationResultD> sendLocationList(List<LocalLocation> locationList, @Nullable String imei, @Nullable String phone, @Nullable String number) {
        JsonArray items = new JsonArray();
        for (LocalLocation location : locationList) {
            JsonObject item = new JsonObject();
            item.addProperty("x", location.getLatitude());
            item.addProperty("y", location.getLongitude());
            item.addProperty("accuracy", location.getAccuracy());
            item.addProperty("time", location.getTime());
            item.addProperty("info", location.getNetInfo());
            items.add(item);
        }
        return onThreads(apiInterface.sendLocationList(items.toString(), imei, phone)
                .flatMap(Model::checkStatus));
    }

    @Override
    public LocalLocation getLocalLocation(long locationId) {
        return LocalLocation.load(LocalLocation.class, locationId);
    }

    private <T> Observable<T> onThreads(Observable<T> observable) {
        return observable.subscribeOn(ioThread).observeOn(uiThread);
    }

    /**
     * Passes an ok answer on; any other status, or no answer, becomes the matching Error.
     */
    private static <T extends ApiResponse> Observable<T> checkStatus(@Nullable T response) {
        if (response == null) {
            return Observable.error(new Error.NullResponse());
        }
        if (response.ok()) {
            return Observable.just(response);
        }
        return Observable.error(getError(response));
    }

    private static Error getError(@NotNull ApiResponse response) {
        final String message = response.getMessage();
        switch (response.getStatus()) {
            case ApiResponse.REDIRECT:
                return new Error.Redirect(message);
            case ApiResponse.NO_CONTENT:
                return new Error.NoMoreItems(message);
            case ApiResponse.RESET_CONTENT:
                return new Error.ResetContent(message);
            case ApiResponse.AUTH_NEED:
                return new Error.AuthNeed(message);
            case ApiResponse.NO_AUTH:
                return new Error.AuthError(message);
            case ApiResponse.FORBIDDEN:
                return new Error.Forbidden(message);
            case ApiResponse.NOT_FOUND:
                return new Error.NotFound(message);
            case ApiResponse.HTTP_CONFLICT:
                return new Error.HttpConflict(message);
            case ApiResponse.NEED_CONFIRM: {
                Error.NeedConfirm needConfirm = new Error.NeedConfirm(message);
                if (response.getInputList() != null) {
                    InputMapper inputMapper = new InputMapper();
                    List<Input> inputList = new ArrayList<>();
                    for (InputD inputD : response.getInputList()) {
                        inputList.add(inputMapper.call(inputD));
                    }
                    needConfirm.setInputList(inputList);
                }
                return needConfirm;
            }
            case ApiResponse.UPGRADE_REQUIRED:
                return new Error.UpgradeRequired(message);
            case ApiResponse.TOO_MANY_REQUESTS:
                return new Error.TooManyRequests(message);
            case ApiResponse.INTERNAL_ERROR:
                return new Error.ServerError(message);
            case ApiResponse.PERMISSION_DENIED:
                return new Error.PermissionDenied(message);
            default:
                if (response.getStatus() >= 400 && response.getStatus() < 500) {
                    return new Error.ClientError(message);
                }
                return new Error.UnknownStatus(message);
        }
    }
}
