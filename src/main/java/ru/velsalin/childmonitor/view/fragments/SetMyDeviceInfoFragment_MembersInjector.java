/*
 * Gives a SetMyDeviceInfoFragment its presenter: each injectMembers call asks the held Provider
 * for a SetMyDeviceInfoPresenter and assigns it to the fragment's presenter field.
 */
package ru.velsalin.childmonitor.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;

@SuppressWarnings("WeakerAccess")
public final class SetMyDeviceInfoFragment_MembersInjector implements MembersInjector<SetMyDeviceInfoFragment> {
  private final Provider<SetMyDeviceInfoPresenter> presenterProvider;

  public SetMyDeviceInfoFragment_MembersInjector(Provider<SetMyDeviceInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetMyDeviceInfoFragment> create(Provider<SetMyDeviceInfoPresenter> presenterProvider) {
    return new SetMyDeviceInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetMyDeviceInfoFragment instance) {
    // A null fragment is rejected here with a clear message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check, using whichever provider the caller
   * passes.
   */
  public static void injectPresenter(SetMyDeviceInfoFragment instance, Provider<SetMyDeviceInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
