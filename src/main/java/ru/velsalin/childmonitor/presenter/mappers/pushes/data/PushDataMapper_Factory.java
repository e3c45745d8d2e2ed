/*
 * Dagger provider for PushDataMapper: each get() builds a new mapper and passes it through the
 * stored members injector.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushDataMapper_Factory implements Factory<PushDataMapper> {
  private final MembersInjector<PushDataMapper> pushDataMapperMembersInjector;

  public PushDataMapper_Factory(MembersInjector<PushDataMapper> pushDataMapperMembersInjector) {
    this.pushDataMapperMembersInjector = pushDataMapperMembersInjector;
  }

  @Override
  public PushDataMapper get() {
    return MembersInjectors.injectMembers(pushDataMapperMembersInjector, new PushDataMapper());
  }

  /**
   * Static entry point that creates the provider for the given injector.
   */
  public static Factory<PushDataMapper> create(
      MembersInjector<PushDataMapper> pushDataMapperMembersInjector) {
    return new PushDataMapper_Factory(pushDataMapperMembersInjector);
  }
}
