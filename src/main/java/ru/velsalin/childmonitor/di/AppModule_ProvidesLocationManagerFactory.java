package ru.velsalin.childmonitor.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLocationManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return Preconditions.checkNotNull(
        module.providesLocationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLocationManagerFactory(module, contextProvider);
  }
}
