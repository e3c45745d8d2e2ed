/*
 * Turns ModelModule.provideApiInterface into a Factory. Each get() reads the context from its
 * provider and calls the module method again. Caching is left to the code that wraps this factory,
 * as DaggerAppComponent does with DoubleCheck.
 */
package ru.velsalin.childmonitor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.api.ApiInterface;

public final class ModelModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final ModelModule module;

  private final Provider<Context> contextProvider;

  public ModelModule_ProvideApiInterfaceFactory(
      ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiInterface get() {
    // A null ApiInterface from the module throws NullPointerException with this message instead of
    // being handed out.
    return Preconditions.checkNotNull(
        module.provideApiInterface(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(
      ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideApiInterfaceFactory(module, contextProvider);
  }
}
