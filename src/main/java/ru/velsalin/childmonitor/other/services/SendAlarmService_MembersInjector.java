package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

public final class SendAlarmService_MembersInjector implements MembersInjector<SendAlarmService> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public SendAlarmService_MembersInjector(Provider<Context> contextProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<SendAlarmService> create(Provider<Context> contextProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new SendAlarmService_MembersInjector(contextProvider, modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(SendAlarmService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectContext(SendAlarmService instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectModel(SendAlarmService instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectFirebaseInstanceId(SendAlarmService instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
