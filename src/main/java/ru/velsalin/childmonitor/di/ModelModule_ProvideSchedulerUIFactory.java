package ru.velsalin.childmonitor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ModelModule_ProvideSchedulerUIFactory implements Factory<Scheduler> {
  private final ModelModule module;

  public ModelModule_ProvideSchedulerUIFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // A null from provideSchedulerUI throws a NullPointerException here instead of reaching
    // subscribers as a missing scheduler.
    return Preconditions.checkNotNull(
        module.provideSchedulerUI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ModelModule module) {
    return new ModelModule_ProvideSchedulerUIFactory(module);
  }
}
