package ru.velsalin.childmonitor.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;

public final class ViewDynamicModule_ProvidesSetMyDeviceInfoPresenterFactory
    implements Factory<SetMyDeviceInfoPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesSetMyDeviceInfoPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public SetMyDeviceInfoPresenter get() {
    // Each get asks the module again and yields a new SetMyDeviceInfoPresenter, and a null return
    // throws here rather than reaching the fragment.
    return Preconditions.checkNotNull(
        module.providesSetMyDeviceInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetMyDeviceInfoPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesSetMyDeviceInfoPresenterFactory(module);
  }
}
