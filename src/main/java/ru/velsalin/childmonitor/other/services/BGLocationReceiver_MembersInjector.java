package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

/**
 * Fills the model and context fields of a BGLocationReceiver; they are written directly, so they
 * must stay visible within this package.
 */
public final class BGLocationReceiver_MembersInjector implements MembersInjector<BGLocationReceiver> {
  private final Provider<IModel> modelProvider;

  private final Provider<Context> contextProvider;

  public BGLocationReceiver_MembersInjector(Provider<IModel> modelProvider, Provider<Context> contextProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BGLocationReceiver> create(Provider<IModel> modelProvider, Provider<Context> contextProvider) {
    return new BGLocationReceiver_MembersInjector(modelProvider, contextProvider);
  }

  @Override
  public void injectMembers(BGLocationReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Model is set before context, so if modelProvider.get() throws, context stays unset.
    instance.model = modelProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectModel(BGLocationReceiver instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectContext(BGLocationReceiver instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
