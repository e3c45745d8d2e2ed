package ru.velsalin.childmonitor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class PresenterModule_ProvideCompositeSubscriptionFactory
    implements Factory<CompositeSubscription> {
  private final PresenterModule module;

  public PresenterModule_ProvideCompositeSubscriptionFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return Preconditions.checkNotNull(
        module.provideCompositeSubscription(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(PresenterModule module) {
    return new PresenterModule_ProvideCompositeSubscriptionFactory(module);
  }
}
