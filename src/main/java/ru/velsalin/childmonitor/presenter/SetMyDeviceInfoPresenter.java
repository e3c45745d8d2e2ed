/*
 * Saves and loads the current device's own profile through the model, turning each server DeviceD
 * into a Device view object with the injected DeviceMapper. save builds a ServerRequest whose
 * execute shows a loading state, runs the model call through the mapper and the data-loading
 * action, and subscribes an observer that hides loading and returns to the first page.
 * getLoadObservable supplies the base class with the load call, and getOnNextDataLoading passes
 * each non-null Device to the activity callback.
 */
package ru.velsalin.childmonitor.presenter;

import android.widget.Toast;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.model.dto.DeviceD;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class SetMyDeviceInfoPresenter extends InfoPresenter<Device, DeviceD, DeviceMapper> {
    /**
     * Used by the generated factory, which injects the fields afterwards; page and callback stay
     * unset here.
     */
    @SuppressWarnings("WeakerAccess")
    @Inject
    public SetMyDeviceInfoPresenter() {
    }

    public SetMyDeviceInfoPresenter(Page<Device> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        // Injection runs only after super returns, so injected fields such as deviceMapper are
        // still null while the superclass constructor runs.
        App.getComponent().inject(this);
    }

    @Override
    protected DeviceMapper getMapper() {
        return deviceMapper;
    }

    /**
     * name and avatarLink may be null, phone may not; all three go unchanged to the model.
     */
    public void save(@Nullable String name,@Nullable String avatarLink,@NotNull  String phone) {
        // execute is invoked directly with null login and token, so the model call receives those
        // nulls.
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String login, @Nullable String token) {
                showOperationLoading();
                // The DeviceD result is mapped to Device, passed to the activity callback by
                // doOnNext, then delivered to the observer; errors skip both steps.
                Subscription subscription = model.setMyDeviceInfo(name, avatarLink,phone, login, token)
                        .map(deviceMapper)
                        .doOnNext(getOnNextDataLoading())
                        .subscribe(new BasePresenter<Device>.OperationObserver<Device>(page, activityCallback, this, login) {
                            @Override
                            protected void showError(Throwable throwable) {
                                // Errors appear as a short toast, with text taken from the
                                // throwable.
                                Toast.makeText(context, ru.velsalin.childmonitor.Error.getMessage(context, throwable), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Device d) {
                                // Base handling runs first, then loading is hidden and, if a
                                // callback is attached, the app moves to the first page.
                                super.onNext(d);

                                hideOperationLoading();

                                if (activityCallback != null) {
                                    activityCallback.toFirstPage();
                                }
                            }
                        });
                // Kept in the shared composite so it can be unsubscribed along with the
                // presenter's other work.
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }

    @Override
    protected Observable<DeviceD> getLoadObservable(@Nullable String login, @Nullable String token) {
        // The first argument is always null here; login and token come from the request.
        return model.getMyDeviceInfo(null, login, token);
    }


    @Override
    public Action1<? super Device> getOnNextDataLoading() {
        final SetMyDeviceInfoPresenter presenter=this;
        return new Action1<Device>() {
            @Override
            public void call(Device device) {
                // A null device or a missing callback is ignored.
                if(device!=null && presenter.getActivityCallBack()!=null)
                    presenter.getActivityCallBack().setMyDeviceBaseInfo(device);
            }
        };
    }
}
