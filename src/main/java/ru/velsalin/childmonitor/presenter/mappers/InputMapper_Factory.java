/*
 * Creates InputMapper instances for Dagger, building a new mapper on every get call and running
 * the members injector on it.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InputMapper_Factory implements Factory<InputMapper> {
  private final MembersInjector<InputMapper> inputMapperMembersInjector;

  public InputMapper_Factory(MembersInjector<InputMapper> inputMapperMembersInjector) {
    this.inputMapperMembersInjector = inputMapperMembersInjector;
  }

  @Override
  public InputMapper get() {
    // Each call returns a separate, injected mapper.
    return MembersInjectors.injectMembers(inputMapperMembersInjector, new InputMapper());
  }

  public static Factory<InputMapper> create(MembersInjector<InputMapper> inputMapperMembersInjector) {
    return new InputMapper_Factory(inputMapperMembersInjector);
  }
}
