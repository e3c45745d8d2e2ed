package ru.velsalin.childmonitor.di.view;

import dagger.Component;

import javax.inject.Singleton;

import ru.velsalin.childmonitor.view.fragments.HomeFragment;
import ru.velsalin.childmonitor.view.fragments.SetMyDeviceInfoFragment;

/**
 * Only these two fragment types can be injected, and each new one needs its own overload.
 */
@Singleton
@Component(modules = {ViewDynamicModule.class})
public interface ViewComponent {
    void inject(HomeFragment fragment);
    void inject(SetMyDeviceInfoFragment setMyDeviceInfoFragment);

}
