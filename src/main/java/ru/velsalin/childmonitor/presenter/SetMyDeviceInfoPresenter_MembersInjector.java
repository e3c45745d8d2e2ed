/*
 * Fills the injectable fields of a SetMyDeviceInfoPresenter from six providers, for the Android
 * context, model, FirebaseInstanceId, composite subscription, device mapper and uploaded-file
 * mapper. The providers are stored at construction, and injectMembers pulls one value from each
 * and assigns it directly to the presenter's fields. Both the factory and code that holds a
 * presenter built by hand can run this injection.
 */
package ru.velsalin.childmonitor.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class SetMyDeviceInfoPresenter_MembersInjector
    implements MembersInjector<SetMyDeviceInfoPresenter> {
  /**
   * Each provider is asked once per injectMembers call; whether it returns a shared or a new
   * object depends on how it is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<UploadedFileMapper> uploadedFileMapperProvider;

  public SetMyDeviceInfoPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
  }

  /**
   * Static creation point taking the same six providers, in the same order as the constructor.
   */
  public static MembersInjector<SetMyDeviceInfoPresenter> create(
      Provider<Context> contextProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider) {
    return new SetMyDeviceInfoPresenter_MembersInjector(
        contextProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        uploadedFileMapperProvider);
  }

  /**
   * Writes straight into the presenter's non-private fields, so those fields must stay visible to
   * this package.
   */
  @Override
  public void injectMembers(SetMyDeviceInfoPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of assignments does not matter, since no value here depends on another.
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    // The presenter later adds its request subscriptions to this composite.
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
  }
}
