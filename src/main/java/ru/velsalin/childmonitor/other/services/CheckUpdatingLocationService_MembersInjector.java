package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only the context field is filled here; CheckUpdatingLocationService gets no model.
 */
public final class CheckUpdatingLocationService_MembersInjector implements MembersInjector<CheckUpdatingLocationService> {
  private final Provider<Context> contextProvider;

  public CheckUpdatingLocationService_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CheckUpdatingLocationService> create(Provider<Context> contextProvider) {
    return new CheckUpdatingLocationService_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CheckUpdatingLocationService instance) {
    // A null instance fails here with a clear message rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(CheckUpdatingLocationService instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
