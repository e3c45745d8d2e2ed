package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

/**
 * Fills the model, context and firebaseInstanceId fields of a FusedLocationChangedService; they are
 * written directly, so they must stay visible within this package.
 */
public final class FusedLocationChangedService_MembersInjector implements MembersInjector<FusedLocationChangedService> {
  private final Provider<IModel> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public FusedLocationChangedService_MembersInjector(Provider<IModel> modelProvider, Provider<Context> contextProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<FusedLocationChangedService> create(Provider<IModel> modelProvider, Provider<Context> contextProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new FusedLocationChangedService_MembersInjector(modelProvider, contextProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(FusedLocationChangedService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Model is set before context, so if modelProvider.get() throws, context stays unset.
    instance.model = modelProvider.get();
    instance.context = contextProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectModel(FusedLocationChangedService instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectContext(FusedLocationChangedService instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectFirebaseInstanceId(FusedLocationChangedService instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
