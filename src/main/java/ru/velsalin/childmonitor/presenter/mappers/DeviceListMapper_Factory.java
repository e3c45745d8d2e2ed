/*
 * Creates DeviceListMapper instances for Dagger: each get call builds a new mapper with its
 * package-private constructor and then runs the members injector on it before returning it.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceListMapper_Factory implements Factory<DeviceListMapper> {
  private final MembersInjector<DeviceListMapper> deviceListMapperMembersInjector;

  public DeviceListMapper_Factory(MembersInjector<DeviceListMapper> deviceListMapperMembersInjector) {
    this.deviceListMapperMembersInjector = deviceListMapperMembersInjector;
  }

  @Override
  public DeviceListMapper get() {
    // A new mapper is built on every call, and nothing is cached.
    return MembersInjectors.injectMembers(deviceListMapperMembersInjector, new DeviceListMapper());
  }

  public static Factory<DeviceListMapper> create(MembersInjector<DeviceListMapper> deviceListMapperMembersInjector) {
    return new DeviceListMapper_Factory(deviceListMapperMembersInjector);
  }
}
