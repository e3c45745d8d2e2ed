/*
 * Dagger provider for PushMapper: each get() builds a new PushMapper and runs the supplied members
 * injector on it before returning it.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushMapper_Factory implements Factory<PushMapper> {
  private final MembersInjector<PushMapper> pushMapperMembersInjector;

  public PushMapper_Factory(MembersInjector<PushMapper> pushMapperMembersInjector) {
    this.pushMapperMembersInjector = pushMapperMembersInjector;
  }

  @Override
  public PushMapper get() {
    return MembersInjectors.injectMembers(pushMapperMembersInjector, new PushMapper());
  }

  /**
   * Static entry point that wires this provider to the members injector for PushMapper.
   */
  public static Factory<PushMapper> create(MembersInjector<PushMapper> pushMapperMembersInjector) {
    return new PushMapper_Factory(pushMapperMembersInjector);
  }
}
