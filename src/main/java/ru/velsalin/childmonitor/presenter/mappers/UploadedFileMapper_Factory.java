/*
 * Creates UploadedFileMapper instances for Dagger; as the same package it can call the
 * package-private constructor, and each get call runs the members injector on a new mapper.
 */
package ru.velsalin.childmonitor.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadedFileMapper_Factory implements Factory<UploadedFileMapper> {
  private final MembersInjector<UploadedFileMapper> uploadedFileMapperMembersInjector;

  public UploadedFileMapper_Factory(MembersInjector<UploadedFileMapper> uploadedFileMapperMembersInjector) {
    this.uploadedFileMapperMembersInjector = uploadedFileMapperMembersInjector;
  }

  @Override
  public UploadedFileMapper get() {
    // A fresh, injected mapper on every call.
    return MembersInjectors.injectMembers(uploadedFileMapperMembersInjector, new UploadedFileMapper());
  }

  /**
   * Static entry point used to wire this factory to its injector.
   */
  public static Factory<UploadedFileMapper> create(MembersInjector<UploadedFileMapper> uploadedFileMapperMembersInjector) {
    return new UploadedFileMapper_Factory(uploadedFileMapperMembersInjector);
  }
}
