/*
 * Dagger provider for LowBatteryPDMapper that keeps one members injector and applies it to each
 * mapper it creates.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LowBatteryPDMapper_Factory implements Factory<LowBatteryPDMapper> {
  private final MembersInjector<LowBatteryPDMapper> lowBatteryPDMapperMembersInjector;

  public LowBatteryPDMapper_Factory(
      MembersInjector<LowBatteryPDMapper> lowBatteryPDMapperMembersInjector) {
    this.lowBatteryPDMapperMembersInjector = lowBatteryPDMapperMembersInjector;
  }

  /**
   * Builds a new mapper per call and returns it after injection.
   */
  @Override
  public LowBatteryPDMapper get() {
    return MembersInjectors.injectMembers(
        lowBatteryPDMapperMembersInjector, new LowBatteryPDMapper());
  }

  /**
   * Static method that builds the provider around the given injector.
   */
  public static Factory<LowBatteryPDMapper> create(
      MembersInjector<LowBatteryPDMapper> lowBatteryPDMapperMembersInjector) {
    return new LowBatteryPDMapper_Factory(lowBatteryPDMapperMembersInjector);
  }
}
