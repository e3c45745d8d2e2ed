/*
 * Creates SendLocationResultMapper instances for Dagger: each get call builds a new mapper with
 * the no-argument constructor, runs the stored members injector on it and returns it.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SendLocationResultMapper_Factory implements Factory<SendLocationResultMapper> {
  private final MembersInjector<SendLocationResultMapper> sendLocationResultMapperMembersInjector;

  public SendLocationResultMapper_Factory(MembersInjector<SendLocationResultMapper> sendLocationResultMapperMembersInjector) {
    this.sendLocationResultMapperMembersInjector = sendLocationResultMapperMembersInjector;
  }

  @Override
  public SendLocationResultMapper get() {
    // Nothing is cached, so every call returns a separate instance.
    return MembersInjectors.injectMembers(sendLocationResultMapperMembersInjector, new SendLocationResultMapper());
  }

  /**
   * Static entry point that wires this factory to its injector.
   */
  public static Factory<SendLocationResultMapper> create(MembersInjector<SendLocationResultMapper> sendLocationResultMapperMembersInjector) {
    return new SendLocationResultMapper_Factory(sendLocationResultMapperMembersInjector);
  }
}
