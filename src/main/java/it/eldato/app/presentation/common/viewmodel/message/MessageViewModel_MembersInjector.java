/*
 * Sets the analytics interactor on an existing MessageViewModel by delegating to
 * HeraBaseViewModel_MembersInjector. This repeats the member step that
 * MessageViewModel_Factory.get() applies after construction.
 */
package it.eldato.app.presentation.common.viewmodel.message;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MessageViewModel_MembersInjector implements MembersInjector<MessageViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MessageViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(MessageViewModel instance) {
    // Queries the provider on every call instead of caching a value.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The only way to build the injector, because its constructor is private.
   */
  public static MembersInjector<MessageViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MessageViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
