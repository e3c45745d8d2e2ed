/*
 * Copies a Context and an IModel from Dagger providers into a CheckNetInfoJob's fields. It does
 * this either for the whole object through injectMembers or for one field at a time through the
 * static helpers.
 */
package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

/**
 * Sets context, then model, on a CheckNetInfoJob. Each field gets its own get() call, so
 * whether instances are shared depends on how the providers are bound.
 */
public final class CheckNetInfoJob_MembersInjector implements MembersInjector<CheckNetInfoJob> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  public CheckNetInfoJob_MembersInjector(Provider<Context> contextProvider, Provider<IModel> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CheckNetInfoJob> create(Provider<Context> contextProvider, Provider<IModel> modelProvider) {
    return new CheckNetInfoJob_MembersInjector(contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(CheckNetInfoJob instance) {
    // The null check runs before any provider is asked, so a null job makes no get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
  }

  /**
   * Each call asks the provider again, so calling it twice may replace the stored context with
   * another instance.
   */
  public static void injectContext(CheckNetInfoJob instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectModel(CheckNetInfoJob instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
