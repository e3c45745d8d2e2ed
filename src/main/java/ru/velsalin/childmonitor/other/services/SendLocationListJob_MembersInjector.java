/*
 * Fills a SendLocationListJob with a Context, an IModel and a FirebaseInstanceId taken from Dagger
 * providers. It does this either for the whole job through injectMembers or per field through the
 * static helpers. The providers are stored once at construction and queried anew on every
 * injection.
 */
package ru.velsalin.childmonitor.other.services;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

/**
 * Fills context, model and firebaseInstanceId on a SendLocationListJob, in that order. The
 * fields are written directly, so they must stay visible within this package.
 */
public final class SendLocationListJob_MembersInjector implements MembersInjector<SendLocationListJob> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public SendLocationListJob_MembersInjector(Provider<Context> contextProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<SendLocationListJob> create(Provider<Context> contextProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new SendLocationListJob_MembersInjector(contextProvider, modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(SendLocationListJob instance) {
    // The target is checked before any provider runs, so a null job leaves all three providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers have no null check, so a null instance throws
   * NullPointerException at the field write, after get() has already run.
   */
  public static void injectContext(SendLocationListJob instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectModel(SendLocationListJob instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  /**
   * Each helper writes only its own field, so this one can refresh the Firebase instance while
   * context and model keep their current values.
   */
  public static void injectFirebaseInstanceId(SendLocationListJob instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
