/*
 * Fills a LoginActivity's model and firebaseInstanceId fields from two providers. The providers
 * are either held since construction or passed to the static single-field helpers. injectMembers
 * checks for null and then sets both fields in that order. Each static helper sets one field and
 * makes no null check, so a null instance there fails on the assignment itself.
 */
package ru.velsalin.childmonitor.account;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IModel> modelProvider;
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public LoginActivity_MembersInjector(
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new LoginActivity_MembersInjector(modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
    // Firebase comes from its own provider, whose get() is called again on each injection.
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectModel(LoginActivity instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  /**
   * Lets a caller set only the Firebase field without touching model.
   */
  public static void injectFirebaseInstanceId(
      LoginActivity instance,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
