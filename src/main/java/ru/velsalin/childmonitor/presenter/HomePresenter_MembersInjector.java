/*
 * Fills the dependency fields of a HomePresenter from seven Provider objects kept in final fields.
 * create only forwards to the constructor. injectMembers checks the target for null, then assigns
 * each field from one get() call on its provider, in a fixed order. The static
 * injectDeviceListMapper sets just one field from a provider the caller passes in. Because the
 * fields are written directly, HomePresenter has to leave them visible to this package.
 */
package ru.velsalin.childmonitor.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.presenter.mappers.DeviceListMapper;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<UploadedFileMapper> uploadedFileMapperProvider;

  private final Provider<DeviceListMapper> deviceListMapperProvider;

  public HomePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<DeviceListMapper> deviceListMapperProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.deviceListMapperProvider = deviceListMapperProvider;
  }

  /**
   * Static factory with the same parameters as the constructor. It adds no checks, so null
   * providers are accepted here and fail only when injectMembers calls get() on them.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<Context> contextProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<DeviceListMapper> deviceListMapperProvider) {
    return new HomePresenter_MembersInjector(
        contextProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        uploadedFileMapperProvider,
        deviceListMapperProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The null check runs before any provider is asked for a value, so a null target leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection. Whether two presenters share an object depends
    // only on what that provider returns.
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.deviceListMapper = deviceListMapperProvider.get();
  }

  /**
   * Sets a single field without the null check of injectMembers. With a null instance, get() still
   * runs before the field write throws NullPointerException.
   */
  public static void injectDeviceListMapper(
      HomePresenter instance, Provider<DeviceListMapper> deviceListMapperProvider) {
    instance.deviceListMapper = deviceListMapperProvider.get();
  }
}
