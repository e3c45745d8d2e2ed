/*
 * Declares the object graph built from ModelModule and PresenterModule, with ModelModule pulling
 * in AppModule through its include. Each inject method fills the injectable fields of one kind of
 * object, among them the application, the authenticator, the model, activities, presenters,
 * services, jobs and a push receiver. Callers create those objects themselves and hand them in, as
 * Authenticator does from its constructor.
 */
package ru.velsalin.childmonitor.di;

import dagger.Component;

import javax.inject.Singleton;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.account.Authenticator;
import ru.velsalin.childmonitor.account.LoginActivity;
import ru.velsalin.childmonitor.model.Model;
import ru.velsalin.childmonitor.other.fcm.MyFirebaseMessagingService;
import ru.velsalin.childmonitor.other.receivers.BackgroundPushReceiver;
import ru.velsalin.childmonitor.other.services.CheckNetInfoJob;
import ru.velsalin.childmonitor.other.services.CheckUpdatingLocationJob;
import ru.velsalin.childmonitor.other.services.FusedLocationChangedService;
import ru.velsalin.childmonitor.other.services.SendAlarmService;
import ru.velsalin.childmonitor.other.services.SendLocationListJob;
import ru.velsalin.childmonitor.presenter.HomePresenter;
import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.childmonitor.view.MainActivity;

@Singleton
@Component(modules = {ModelModule.class, PresenterModule.class})

public interface AppComponent {

    void inject(App mApp);

    // Fills Authenticator.model, which its getAuthToken needs.
    void inject(Authenticator mAuthenticator);

    void inject(Model mModel);

    void inject(MainActivity mActivity);

    void inject(LoginActivity mActivity);

    void inject(HomePresenter mPresenter);

    void inject(SetMyDeviceInfoPresenter mPresenter);

    void inject(FusedLocationChangedService mService);

    void inject(CheckNetInfoJob mJob);

    void inject(CheckUpdatingLocationJob mJob);

    void inject(SendLocationListJob mJob);

    void inject(SendAlarmService mService);

    void inject(MyFirebaseMessagingService mService);

    // Accepted even though the implementation sets no field on the receiver.
    void inject(BackgroundPushReceiver receiver);
}
