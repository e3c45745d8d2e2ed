package ru.velsalin.childmonitor.other.fcm;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<Context> contextProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<Context> contextProvider) {
    return new MyFirebaseMessagingService_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(MyFirebaseMessagingService instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
