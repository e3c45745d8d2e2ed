/*
 * Sets an Authenticator's model field from a Provider of IModel. It does this through an instance
 * made by create or through the static injectModel helper.
 */
package ru.velsalin.childmonitor.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

public final class Authenticator_MembersInjector implements MembersInjector<Authenticator> {
  private final Provider<IModel> modelProvider;

  public Authenticator_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<Authenticator> create(Provider<IModel> modelProvider) {
    return new Authenticator_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(Authenticator instance) {
    // Fails with a clear message on a null instance; the static injectModel has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so sharing depends on the provider passed in.
    instance.model = modelProvider.get();
  }

  public static void injectModel(Authenticator instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
