/*
 * Implements AppComponent by building every provider and members injector once, in initialize,
 * when Builder.build creates the component. Providers wrapped in DoubleCheck (context, location
 * manager, model, API interface and both schedulers) run their module method at most once and then
 * return the same object. The Firebase instance, the CompositeSubscription and the mappers are
 * requested anew on each get. Each inject method hands its argument to the matching injector, so
 * objects injected from one component share the cached instances.
 */
package ru.velsalin.childmonitor.di;

import android.content.Context;
import android.location.LocationManager;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.childmonitor.App;
import ru.velsalin.childmonitor.App_MembersInjector;
import ru.velsalin.childmonitor.account.Authenticator;
import ru.velsalin.childmonitor.account.Authenticator_MembersInjector;
import ru.velsalin.childmonitor.account.LoginActivity;
import ru.velsalin.childmonitor.account.LoginActivity_MembersInjector;
import ru.velsalin.childmonitor.model.IModel;
import ru.velsalin.childmonitor.model.Model;
import ru.velsalin.childmonitor.model.Model_MembersInjector;
import ru.velsalin.childmonitor.model.api.ApiInterface;
import ru.velsalin.childmonitor.other.fcm.MyFirebaseMessagingService;
import ru.velsalin.childmonitor.other.fcm.MyFirebaseMessagingService_MembersInjector;
import ru.velsalin.childmonitor.other.receivers.BackgroundPushReceiver;
import ru.velsalin.childmonitor.other.services.CheckNetInfoJob;
import ru.velsalin.childmonitor.other.services.CheckNetInfoJob_MembersInjector;
import ru.velsalin.childmonitor.other.services.CheckUpdatingLocationJob;
import ru.velsalin.childmonitor.other.services.CheckUpdatingLocationJob_MembersInjector;
import ru.velsalin.childmonitor.other.services.FusedLocationChangedService;
import ru.velsalin.childmonitor.other.services.FusedLocationChangedService_MembersInjector;
import ru.velsalin.childmonitor.other.services.SendAlarmService;
import ru.velsalin.childmonitor.other.services.SendAlarmService_MembersInjector;
import ru.velsalin.childmonitor.other.services.SendLocationListJob;
import ru.velsalin.childmonitor.other.services.SendLocationListJob_MembersInjector;
import ru.velsalin.childmonitor.presenter.HomePresenter;
import ru.velsalin.childmonitor.presenter.HomePresenter_MembersInjector;
import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter_MembersInjector;
import ru.velsalin.childmonitor.presenter.mappers.DeviceListMapper;
import ru.velsalin.childmonitor.presenter.mappers.DeviceListMapper_Factory;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper;
import ru.velsalin.childmonitor.presenter.mappers.DeviceMapper_Factory;
import ru.velsalin.childmonitor.presenter.mappers.UploadedFileMapper;
import ru.velsalin.childmonitor.presenter.mappers.UploadedFileMapper_Factory;
import ru.velsalin.childmonitor.view.MainActivity;
import ru.velsalin.childmonitor.view.MainActivity_MembersInjector;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Needs only the application context.
   */
  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  /**
   * Main-thread scheduler; the IO one below has the same Provider<Scheduler> type and is told
   * apart only by the UI_THREAD/IO_THREAD names in ModelModule.
   */
  private Provider<Scheduler> provideSchedulerUIProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private MembersInjector<Model> modelMembersInjector;

  private Provider<Scheduler> provideSchedulerIOProvider;

  /**
   * Cached context shared by most injectors and by the location-manager and API providers.
   */
  private Provider<Context> providesApplicationContextProvider;

  private Provider<LocationManager> providesLocationManagerProvider;

  private MembersInjector<App> appMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<UploadedFileMapper> uploadedFileMapperProvider;

  private Provider<DeviceListMapper> deviceListMapperProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<CheckNetInfoJob> checkNetInfoJobMembersInjector;

  private MembersInjector<FusedLocationChangedService> fusedLocationChangedServiceMembersInjector;

  private MembersInjector<SetMyDeviceInfoPresenter> setMyDeviceInfoPresenterMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<CheckUpdatingLocationJob> checkUpdatingLocationJobMembersInjector;

  private MembersInjector<Authenticator> authenticatorMembersInjector;

  private MembersInjector<SendLocationListJob> sendLocationListJobMembersInjector;

  private MembersInjector<SendAlarmService> sendAlarmServiceMembersInjector;

  /**
   * Not cached: each presenter injection asks PresenterModule again.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  /**
   * Not cached either, so each injection calls the module method again.
   */
  private Provider<FirebaseInstanceId> providesFirebaseInstanceIdProvider;

  /**
   * Cached IModel: Authenticator, both activities, both presenters and several services and jobs
   * all receive this one instance.
   */
  private Provider<IModel> provideDataRepositoryProvider;

  /**
   * Mapper providers build a new mapper on each get() and, through a no-op members injector,
   * inject nothing into it.
   */
  private Provider<DeviceMapper> deviceMapperProvider;

  /**
   * Private, so only Builder.build creates a component, and only after every module reference is
   * set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is read as soon as it is assigned, so the context provider must
   * come before the location-manager and API providers that take it, and the model provider before
   * every injector that uses it; moving a line above its dependency would pass a null provider.
   */
  private void initialize(final Builder builder) {
        // The context comes from the caller-supplied AppModule and is cached after its first
        // get().
        this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(builder.appModule));
        // The location manager is built from the cached context and cached too; only App receives
        // it.
        this.providesLocationManagerProvider = DoubleCheck.provider(AppModule_ProvidesLocationManagerFactory.create(builder.appModule, providesApplicationContextProvider));
    this.appMembersInjector =
        App_MembersInjector.create(providesLocationManagerProvider);
        // The model comes from PresenterModule and is cached, so one IModel serves the whole
        // component's lifetime.
        this.provideDataRepositoryProvider = DoubleCheck.provider(PresenterModule_ProvideDataRepositoryFactory.create(builder.presenterModule));
    this.authenticatorMembersInjector =
        Authenticator_MembersInjector.create(provideDataRepositoryProvider);
        // With both the context and this provider cached, ModelModule.provideApiInterface runs at
        // most once per component.
        this.provideApiInterfaceProvider = DoubleCheck.provider(ModelModule_ProvideApiInterfaceFactory.create(builder.modelModule, providesApplicationContextProvider));
        this.provideSchedulerUIProvider = DoubleCheck.provider(ModelModule_ProvideSchedulerUIFactory.create(builder.modelModule));
        this.provideSchedulerIOProvider = DoubleCheck.provider(ModelModule_ProvideSchedulerIOFactory.create(builder.modelModule));
    // Model gets the API interface, the UI and IO schedulers and the context, in the order
    // Model_MembersInjector.create expects.
    this.modelMembersInjector =
        Model_MembersInjector.create(
            provideApiInterfaceProvider,
            provideSchedulerUIProvider,
            provideSchedulerIOProvider,
            providesApplicationContextProvider);
        // Left unwrapped, so FirebaseInstanceId is requested from the module on every injection.
        this.providesFirebaseInstanceIdProvider = PresenterModule_ProvidesFirebaseInstanceIdFactory.create(builder.presenterModule);
    // MainActivity gets the model, both schedulers and Firebase; LoginActivity below gets only the
    // model and Firebase.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideDataRepositoryProvider,
            provideSchedulerUIProvider,
            provideSchedulerIOProvider,
            providesFirebaseInstanceIdProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            provideDataRepositoryProvider, providesFirebaseInstanceIdProvider);
        this.provideCompositeSubscriptionProvider = PresenterModule_ProvideCompositeSubscriptionFactory.create(builder.presenterModule);
    // Mappers have no scope, so each presenter injection gets fresh mapper objects.
    this.deviceMapperProvider = DeviceMapper_Factory.create(MembersInjectors.noOp());
    this.uploadedFileMapperProvider =
        UploadedFileMapper_Factory.create(MembersInjectors.noOp());
    this.deviceListMapperProvider =
        DeviceListMapper_Factory.create(MembersInjectors.noOp());
    // HomePresenter takes seven dependencies; SetMyDeviceInfoPresenter below takes the same set
    // except the DeviceListMapper.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            uploadedFileMapperProvider,
            deviceListMapperProvider);
    this.setMyDeviceInfoPresenterMembersInjector =
        SetMyDeviceInfoPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            uploadedFileMapperProvider);
    // The location service, the location-list job and the alarm service share the model, context
    // and Firebase providers.
    this.fusedLocationChangedServiceMembersInjector =
        FusedLocationChangedService_MembersInjector.create(
            provideDataRepositoryProvider,
            providesApplicationContextProvider,
            providesFirebaseInstanceIdProvider);
    this.checkNetInfoJobMembersInjector =
        CheckNetInfoJob_MembersInjector.create(
            providesApplicationContextProvider, provideDataRepositoryProvider);
    // Needs only the application context.
    this.checkUpdatingLocationJobMembersInjector =
        CheckUpdatingLocationJob_MembersInjector.create(providesApplicationContextProvider);
    this.sendLocationListJobMembersInjector =
        SendLocationListJob_MembersInjector.create(
            providesApplicationContextProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider);
    this.sendAlarmServiceMembersInjector =
        SendAlarmService_MembersInjector.create(
            providesApplicationContextProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider);
    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(providesApplicationContextProvider);
  }

  @Override
  public void inject(App mApp) {
    // Each inject forwards to the injector prepared in initialize; repeated calls reuse the cached
    // objects.
    appMembersInjector.injectMembers(mApp);
  }

  @Override
  public void inject(Authenticator mAuthenticator) {
    authenticatorMembersInjector.injectMembers(mAuthenticator);
  }

  @Override
  public void inject(Model mModel) {
    modelMembersInjector.injectMembers(mModel);
  }

  @Override
  public void inject(MainActivity mActivity) {
    mainActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(LoginActivity mActivity) {
    loginActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(HomePresenter mPresenter) {
    homePresenterMembersInjector.injectMembers(mPresenter);
  }

  @Override
  public void inject(SetMyDeviceInfoPresenter mPresenter) {
    setMyDeviceInfoPresenterMembersInjector.injectMembers(mPresenter);
  }

  @Override
  public void inject(FusedLocationChangedService mService) {
    fusedLocationChangedServiceMembersInjector.injectMembers(mService);
  }

  @Override
  public void inject(CheckNetInfoJob mJob) {
    checkNetInfoJobMembersInjector.injectMembers(mJob);
  }

  @Override
  public void inject(CheckUpdatingLocationJob mJob) {
    checkUpdatingLocationJobMembersInjector.injectMembers(mJob);
  }

  @Override
  public void inject(SendLocationListJob mJob) {
    sendLocationListJobMembersInjector.injectMembers(mJob);
  }

  @Override
  public void inject(SendAlarmService mService) {
    sendAlarmServiceMembersInjector.injectMembers(mService);
  }

  @Override
  public void inject(MyFirebaseMessagingService mService) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(mService);
  }

  @Override
  public void inject(BackgroundPushReceiver receiver) {
    // Nothing is set on the receiver: the no-op injector leaves it unchanged.
    MembersInjectors.<BackgroundPushReceiver>noOp().injectMembers(receiver);
  }

  /**
   * Collects the three modules; only AppModule is required, and the other two fall back to new
   * default instances in build.
   */
  public static final class Builder {
    private AppModule appModule;

    private PresenterModule presenterModule;

    private ModelModule modelModule;

    private Builder() {}

    public AppComponent build() {
      // A missing AppModule fails here, at build time, instead of inside a provider later.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      // The builder itself is handed over, and initialize reads its module fields.
      return new DaggerAppComponent(this);
    }

    public Builder modelModule(ModelModule modelModule) {
      // Setters reject null at once, so build's null checks only see modules that were never set.
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
