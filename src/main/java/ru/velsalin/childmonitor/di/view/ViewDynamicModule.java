package ru.velsalin.childmonitor.di.view;

import dagger.Module;
import dagger.Provides;

import ru.velsalin.childmonitor.presenter.HomePresenter;
import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.interfaces.Page;

/**
 * The page and callback passed in go into every presenter this module provides, and each provides
 * call creates a new presenter.
 */
@Module
public class ViewDynamicModule {

    private Page page;
    private ActivityCallback activityCallback;

    public ViewDynamicModule(Page page, ActivityCallback activityCallback) {
        this.page = page;
        this.activityCallback = activityCallback;
    }

    @Provides
    HomePresenter providesHomePresenter() {
        return new HomePresenter(page, activityCallback);
    }

    @Provides
    SetMyDeviceInfoPresenter providesSetMyDeviceInfoPresenter() {
        return new SetMyDeviceInfoPresenter(page, activityCallback);
    }

}
