/*
 * Dagger provider for GroupServicePDMapper that applies the injector captured in its constructor
 * to each new mapper.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupServicePDMapper_Factory implements Factory<GroupServicePDMapper> {
  private final MembersInjector<GroupServicePDMapper> groupServicePDMapperMembersInjector;

  public GroupServicePDMapper_Factory(
      MembersInjector<GroupServicePDMapper> groupServicePDMapperMembersInjector) {
    this.groupServicePDMapperMembersInjector = groupServicePDMapperMembersInjector;
  }

  /**
   * A new mapper is built on every call; nothing is kept between calls.
   */
  @Override
  public GroupServicePDMapper get() {
    return MembersInjectors.injectMembers(
        groupServicePDMapperMembersInjector, new GroupServicePDMapper());
  }

  /**
   * Static convenience method that builds the provider from the injector.
   */
  public static Factory<GroupServicePDMapper> create(
      MembersInjector<GroupServicePDMapper> groupServicePDMapperMembersInjector) {
    return new GroupServicePDMapper_Factory(groupServicePDMapperMembersInjector);
  }
}
