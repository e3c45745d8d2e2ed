/*
 * Dagger provider that creates a new MessagePDMapper on each get() and runs the stored members
 * injector on it.
 */
package ru.velsalin.childmonitor.presenter.mappers.pushes.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePDMapper_Factory implements Factory<MessagePDMapper> {
  private final MembersInjector<MessagePDMapper> messagePDMapperMembersInjector;

  public MessagePDMapper_Factory(MembersInjector<MessagePDMapper> messagePDMapperMembersInjector) {
    this.messagePDMapperMembersInjector = messagePDMapperMembersInjector;
  }

  /**
   * Returns the injected new instance; no instance is kept between calls.
   */
  @Override
  public MessagePDMapper get() {
    return MembersInjectors.injectMembers(
        messagePDMapperMembersInjector, new MessagePDMapper());
  }

  /**
   * Static factory that builds this provider from the injector.
   */
  public static Factory<MessagePDMapper> create(
      MembersInjector<MessagePDMapper> messagePDMapperMembersInjector) {
    return new MessagePDMapper_Factory(messagePDMapperMembersInjector);
  }
}
