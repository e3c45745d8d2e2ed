/*
 * Dagger provider that creates a new FenceAlarmPDMapper on each get() call and runs the stored
 * members injector on it.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FenceAlarmPDMapper_Factory implements Factory<FenceAlarmPDMapper> {
  private final MembersInjector<FenceAlarmPDMapper> fenceAlarmPDMapperMembersInjector;

  public FenceAlarmPDMapper_Factory(
      MembersInjector<FenceAlarmPDMapper> fenceAlarmPDMapperMembersInjector) {
    this.fenceAlarmPDMapperMembersInjector = fenceAlarmPDMapperMembersInjector;
  }

  /**
   * injectMembers applies the injector to the new instance and returns that same instance.
   */
  @Override
  public FenceAlarmPDMapper get() {
    return MembersInjectors.injectMembers(
        fenceAlarmPDMapperMembersInjector, new FenceAlarmPDMapper());
  }

  /**
   * Static factory method that pairs this provider with its injector.
   */
  public static Factory<FenceAlarmPDMapper> create(
      MembersInjector<FenceAlarmPDMapper> fenceAlarmPDMapperMembersInjector) {
    return new FenceAlarmPDMapper_Factory(fenceAlarmPDMapperMembersInjector);
  }
}
