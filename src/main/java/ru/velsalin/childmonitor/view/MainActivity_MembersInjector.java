/*
 * Dagger members injector that fills four fields of a MainActivity (the model, the UI and IO Rx
 * schedulers, and the Firebase instance id) from the providers it is built with. injectMembers
 * calls get() once on each provider per call, so whether the activity shares an instance or
 * receives a new one depends on how each provider is scoped. The static inject methods each set a
 * single field from a given provider.
 */
package ru.velsalin.childmonitor.view;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;

import rx.Scheduler;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IModel> modelProvider;
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> ioThreadProvider;
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public MainActivity_MembersInjector(
      Provider<IModel> modelProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored unresolved and are only
   * called at injection time.
   */
  public static MembersInjector<MainActivity> create(
      Provider<IModel> modelProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new MainActivity_MembersInjector(
        modelProvider, uiThreadProvider, ioThreadProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Throws before any provider is called, so a null target never triggers provider side effects
    // or a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two Scheduler providers have the same type, so swapping the uiThread and ioThread
    // arguments in create would compile but run work on the wrong thread.
    instance.model = modelProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.ioThread = ioThreadProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectModel(MainActivity instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectUiThread(MainActivity instance, Provider<Scheduler> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectIoThread(MainActivity instance, Provider<Scheduler> ioThreadProvider) {
    instance.ioThread = ioThreadProvider.get();
  }

  public static void injectFirebaseInstanceId(
      MainActivity instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
