/*
 * Dagger members injector for App that holds a LocationManager provider and, on injection, assigns
 * provider.get() to App's package-visible locationManager field.
 */
package ru.velsalin.childmonitor;

import android.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<LocationManager> locationManagerProvider;

  public App_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<App> create(Provider<LocationManager> locationManagerProvider) {
    return new App_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationManager = locationManagerProvider.get();
  }

  /**
   * Static variant that takes the instance and provider directly and, unlike injectMembers, does
   * not check for null.
   */
  public static void injectLocationManager(
      App instance, Provider<LocationManager> locationManagerProvider) {
    instance.locationManager = locationManagerProvider.get();
  }
}
