/*
 * Creates DeviceMapper instances for Dagger, building a new mapper on each get call and running
 * the members injector on it before it is returned.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceMapper_Factory implements Factory<DeviceMapper> {
  private final MembersInjector<DeviceMapper> deviceMapperMembersInjector;

  public DeviceMapper_Factory(MembersInjector<DeviceMapper> deviceMapperMembersInjector) {
    this.deviceMapperMembersInjector = deviceMapperMembersInjector;
  }

  @Override
  public DeviceMapper get() {
    // A new instance is returned every time.
    return MembersInjectors.injectMembers(deviceMapperMembersInjector, new DeviceMapper());
  }

  public static Factory<DeviceMapper> create(MembersInjector<DeviceMapper> deviceMapperMembersInjector) {
    return new DeviceMapper_Factory(deviceMapperMembersInjector);
  }
}
