package ru.velsalin.childmonitor.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesFirebaseInstanceIdFactory
    implements Factory<FirebaseInstanceId> {
  private final PresenterModule module;

  public PresenterModule_ProvidesFirebaseInstanceIdFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    // getInstance returns the default Firebase app's instance, and a null result fails here rather
    // than at the injection site.
    return Preconditions.checkNotNull(
        module.providesFirebaseInstanceId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseInstanceId> create(PresenterModule module) {
    return new PresenterModule_ProvidesFirebaseInstanceIdFactory(module);
  }
}
