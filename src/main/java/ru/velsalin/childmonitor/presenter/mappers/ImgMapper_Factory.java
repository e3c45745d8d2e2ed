/*
 * Creates ImgMapper instances for Dagger: each get call builds a new mapper and then runs the
 * members injector on it.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImgMapper_Factory implements Factory<ImgMapper> {
  private final MembersInjector<ImgMapper> imgMapperMembersInjector;

  public ImgMapper_Factory(MembersInjector<ImgMapper> imgMapperMembersInjector) {
    this.imgMapperMembersInjector = imgMapperMembersInjector;
  }

  @Override
  public ImgMapper get() {
    // No instance is cached between calls.
    return MembersInjectors.injectMembers(imgMapperMembersInjector, new ImgMapper());
  }

  public static Factory<ImgMapper> create(MembersInjector<ImgMapper> imgMapperMembersInjector) {
    return new ImgMapper_Factory(imgMapperMembersInjector);
  }
}
