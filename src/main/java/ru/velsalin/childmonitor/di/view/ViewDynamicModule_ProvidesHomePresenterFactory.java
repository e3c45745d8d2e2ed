package ru.velsalin.childmonitor.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.childmonitor.presenter.HomePresenter;

public final class ViewDynamicModule_ProvidesHomePresenterFactory
    implements Factory<HomePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesHomePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    // Calls the module on every get, so each request yields a new HomePresenter sharing the
    // module's page and callback.
    return Preconditions.checkNotNull(
        module.providesHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesHomePresenterFactory(module);
  }
}
