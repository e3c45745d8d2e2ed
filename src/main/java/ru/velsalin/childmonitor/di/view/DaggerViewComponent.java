package ru.velsalin.childmonitor.di.view;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.childmonitor.presenter.HomePresenter;
import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.childmonitor.view.fragments.HomeFragment;
import ru.velsalin.childmonitor.view.fragments.HomeFragment_MembersInjector;
import ru.velsalin.childmonitor.view.fragments.SetMyDeviceInfoFragment;
import ru.velsalin.childmonitor.view.fragments.SetMyDeviceInfoFragment_MembersInjector;

/**
 * The presenter providers are unscoped, so every get builds a new presenter from the module's page
 * and callback.
 */
public final class DaggerViewComponent implements ViewComponent {
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private Provider<HomePresenter> providesHomePresenterProvider;
  private Provider<SetMyDeviceInfoPresenter> providesSetMyDeviceInfoPresenterProvider;
  private MembersInjector<SetMyDeviceInfoFragment> setMyDeviceInfoFragmentMembersInjector;

  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before the members injector that wraps it, so the assignments keep
   * this order.
   */
  private void initialize(final Builder builder) {
    this.providesHomePresenterProvider =
        ViewDynamicModule_ProvidesHomePresenterFactory.create(builder.viewDynamicModule);
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(providesHomePresenterProvider);
    this.providesSetMyDeviceInfoPresenterProvider =
        ViewDynamicModule_ProvidesSetMyDeviceInfoPresenterFactory.create(
            builder.viewDynamicModule);
    this.setMyDeviceInfoFragmentMembersInjector =
        SetMyDeviceInfoFragment_MembersInjector.create(providesSetMyDeviceInfoPresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SetMyDeviceInfoFragment fragment) {
    setMyDeviceInfoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ViewDynamicModule viewDynamicModule;

    private Builder() {}

    public ViewComponent build() {
      // ViewDynamicModule has no no-argument constructor and cannot be defaulted, so build fails
      // fast when it was never supplied.
      if (viewDynamicModule == null) {
        throw new IllegalStateException(
            ViewDynamicModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewComponent(this);
    }

    public Builder viewDynamicModule(ViewDynamicModule viewDynamicModule) {
      // Rejects null at the call instead of leaving it for build to report.
      this.viewDynamicModule = Preconditions.checkNotNull(viewDynamicModule);
      return this;
    }
  }
}
