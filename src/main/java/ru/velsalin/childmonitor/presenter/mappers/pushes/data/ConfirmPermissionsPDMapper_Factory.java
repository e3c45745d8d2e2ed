/*
 * Dagger provider for ConfirmPermissionsPDMapper. It holds the members injector given at
 * construction and applies it to every new instance.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConfirmPermissionsPDMapper_Factory implements Factory<ConfirmPermissionsPDMapper> {
  private final MembersInjector<ConfirmPermissionsPDMapper> confirmPermissionsPDMapperMembersInjector;

  public ConfirmPermissionsPDMapper_Factory(
      MembersInjector<ConfirmPermissionsPDMapper> confirmPermissionsPDMapperMembersInjector) {
    this.confirmPermissionsPDMapperMembersInjector = confirmPermissionsPDMapperMembersInjector;
  }

  /**
   * Returns a new mapper on each call instead of caching one, so callers never share an instance
   * through this provider.
   */
  @Override
  public ConfirmPermissionsPDMapper get() {
    return MembersInjectors.injectMembers(
        confirmPermissionsPDMapperMembersInjector, new ConfirmPermissionsPDMapper());
  }

  /**
   * Static helper that wraps the injector in a new provider.
   */
  public static Factory<ConfirmPermissionsPDMapper> create(
      MembersInjector<ConfirmPermissionsPDMapper> confirmPermissionsPDMapperMembersInjector) {
    return new ConfirmPermissionsPDMapper_Factory(confirmPermissionsPDMapperMembersInjector);
  }
}
