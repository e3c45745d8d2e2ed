package ru.velsalin.childmonitor.model;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.api.ApiInterface;

import rx.Scheduler;

public final class Model_MembersInjector implements MembersInjector<Model> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Scheduler> ioThreadProvider;

  private final Provider<Context> contextProvider;

  public Model_MembersInjector(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<Context> contextProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<Model> create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<Context> contextProvider) {
    return new Model_MembersInjector(
        apiInterfaceProvider, uiThreadProvider, ioThreadProvider, contextProvider);
  }

  @Override
  public void injectMembers(Model instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.ioThread = ioThreadProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectApiInterface(
      Model instance, Provider<ApiInterface> apiInterfaceProvider) {
    instance.apiInterface = apiInterfaceProvider.get();
  }

  public static void injectUiThread(Model instance, Provider<Scheduler> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectIoThread(Model instance, Provider<Scheduler> ioThreadProvider) {
    instance.ioThread = ioThreadProvider.get();
  }

  public static void injectContext(Model instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
