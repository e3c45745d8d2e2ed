package ru.velsalin.childmonitor.presenter;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.model.dto.ApiResponse;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.presenter.mappers.Converter;
import ru.velsalin.childmonitor.presenter.mappers.DeviceListMapper;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.Permission;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.interfaces.Page;

import rx.Observable;

/**
 * Pages through the devices linked with this one and grants every permission to a phone number.
 */
public class HomePresenter extends ListPresenter<Device, DeviceD, DeviceListMapper> {

    @Inject
    DeviceListMapper deviceListMapper;

    /**
     * Fields such as model and deviceListMapper are null until inject() runs.
     */
    public HomePresenter(Page<List<Device>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    @Override
    protected DeviceListMapper getMapper() {
        return deviceListMapper;
    }

    @Override
    protected Observable<List<DeviceD>> getLoadObservable(int page, @Nullable String token, @Nullable String mToken) {
        return model.getTrackingDevices(page, token, mToken);
    }

    /**
     * Lets the device with this phone track this one with every permission, then reloads the list.
     */
    public void grantPermissions(@NotNull String phone) {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String login, @Nullable String token) {
                showOperationLoading();
                int permissions = new Converter<>(Permission.values()).getBitFields(Arrays.asList(Permission.values()));
                addSubscription(model.grantPermissions(phone, permissions, login, token)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, login) {
                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                hideOperationLoading();
                                reload(null);
                            }
                        }));
            }
        }.execute(null, null);
    }
}
