package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only the context field is filled here; CheckUpdatingLocationJob gets no model.
 */
public final class CheckUpdatingLocationJob_MembersInjector implements MembersInjector<CheckUpdatingLocationJob> {
  private final Provider<Context> contextProvider;

  public CheckUpdatingLocationJob_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CheckUpdatingLocationJob> create(Provider<Context> contextProvider) {
    return new CheckUpdatingLocationJob_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CheckUpdatingLocationJob instance) {
    // A null instance fails here with a clear message rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(CheckUpdatingLocationJob instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
