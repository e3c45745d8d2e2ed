/*
 * Fills the same six dependency fields as the InfoPresenter injector, here for a ListPresenter,
 * from Provider objects held in final fields. Its type parameters copy the ListPresenter bounds,
 * where the mapper turns a list of DTOs into an ArrayList of models. create and the constructor
 * only store the providers. injectMembers, after its null check, is the single place where they
 * are read, with one get() per field.
 */
package ru.velsalin.childmonitor.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.mappers.UploadedFileMapper;

import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public final class ListPresenter_MembersInjector<
        ModelT extends Serializable, DtoT, MapperT extends Func1<List<DtoT>, ArrayList<ModelT>>>
    implements MembersInjector<ListPresenter<ModelT, DtoT, MapperT>> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<UploadedFileMapper> uploadedFileMapperProvider;

  public ListPresenter_MembersInjector(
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
   * The type arguments are inferred at the call site. No provider is checked or read until
   * injectMembers runs.
   */
  public static <
          ModelT extends Serializable,
          DtoT,
          MapperT extends Func1<List<DtoT>, ArrayList<ModelT>>>
      MembersInjector<ListPresenter<ModelT, DtoT, MapperT>> create(
          Provider<Context> contextProvider,
          Provider<IModel> modelProvider,
          Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
          Provider<CompositeSubscription> compositeSubscriptionProvider,
          Provider<DeviceMapper> deviceMapperProvider,
          Provider<UploadedFileMapper> uploadedFileMapperProvider) {
    return new ListPresenter_MembersInjector<ModelT, DtoT, MapperT>(
        contextProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        uploadedFileMapperProvider);
  }

  @Override
  public void injectMembers(ListPresenter<ModelT, DtoT, MapperT> instance) {
    // Rejects a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets exactly one get() per injection. An exception from one provider stops the
    // writes that follow it.
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
  }
}
