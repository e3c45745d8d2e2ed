/*
 * Dagger provider for PermissionsGrantedPDMapper. It keeps the members injector passed to its
 * constructor and applies it to every new instance.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PermissionsGrantedPDMapper_Factory implements Factory<PermissionsGrantedPDMapper> {
  private final MembersInjector<PermissionsGrantedPDMapper> permissionsGrantedPDMapperMembersInjector;

  public PermissionsGrantedPDMapper_Factory(
      MembersInjector<PermissionsGrantedPDMapper> permissionsGrantedPDMapperMembersInjector) {
    this.permissionsGrantedPDMapperMembersInjector = permissionsGrantedPDMapperMembersInjector;
  }

  /**
   * A new mapper is created on each call instead of being cached, so callers never share an
   * instance through this provider.
   */
  @Override
  public PermissionsGrantedPDMapper get() {
    return MembersInjectors.injectMembers(
        permissionsGrantedPDMapperMembersInjector, new PermissionsGrantedPDMapper());
  }

  /**
   * Static helper that wraps the injector in a new provider.
   */
  public static Factory<PermissionsGrantedPDMapper> create(
      MembersInjector<PermissionsGrantedPDMapper> permissionsGrantedPDMapperMembersInjector) {
    return new PermissionsGrantedPDMapper_Factory(permissionsGrantedPDMapperMembersInjector);
  }
}
