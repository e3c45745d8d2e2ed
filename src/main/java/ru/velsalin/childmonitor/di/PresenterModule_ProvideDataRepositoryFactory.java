package ru.velsalin.childmonitor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.childmonitor.model.IModel;

public final class PresenterModule_ProvideDataRepositoryFactory implements Factory<IModel> {
  private final PresenterModule module;

  public PresenterModule_ProvideDataRepositoryFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IModel get() {
    // Every get builds a new Model through the module, so a single shared instance needs a scoping
    // wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IModel> create(PresenterModule module) {
    return new PresenterModule_ProvideDataRepositoryFactory(module);
  }
}
