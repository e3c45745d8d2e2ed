/*
 * Creates SetMyDeviceInfoPresenter instances for Dagger: each get call builds a new presenter with
 * the no-argument constructor and then fills its fields through the members injector.
 */
package ru.velsalin.childmonitor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SetMyDeviceInfoPresenter_Factory implements Factory<SetMyDeviceInfoPresenter> {
  private final MembersInjector<SetMyDeviceInfoPresenter> setMyDeviceInfoPresenterMembersInjector;

  public SetMyDeviceInfoPresenter_Factory(
      MembersInjector<SetMyDeviceInfoPresenter> setMyDeviceInfoPresenterMembersInjector) {
    this.setMyDeviceInfoPresenterMembersInjector = setMyDeviceInfoPresenterMembersInjector;
  }

  @Override
  public SetMyDeviceInfoPresenter get() {
    // Returns a fresh, injected instance on every call; no instance is cached.
    return MembersInjectors.injectMembers(
        setMyDeviceInfoPresenterMembersInjector, new SetMyDeviceInfoPresenter());
  }

  /**
   * Static entry point used to wire this factory to an injector.
   */
  public static Factory<SetMyDeviceInfoPresenter> create(
      MembersInjector<SetMyDeviceInfoPresenter> setMyDeviceInfoPresenterMembersInjector) {
    return new SetMyDeviceInfoPresenter_Factory(setMyDeviceInfoPresenterMembersInjector);
  }
}
