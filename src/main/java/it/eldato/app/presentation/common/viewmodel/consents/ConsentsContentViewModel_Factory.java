/*
 * Builds a ConsentsContentViewModel for the Dagger graph. newInstance runs the constructor with an
 * Application and a ConsentsInteractor, and get then sets the analytics interactor through
 * HeraBaseViewModel_MembersInjector. The three providers are held from create until get, and each
 * get call reads all three again.
 */
package it.eldato.app.presentation.common.viewmodel.consents;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.dynamiccontent.consents.ConsentsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsentsContentViewModel_Factory implements Factory<ConsentsContentViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The ConsentsInteractor is the only dependency that differs from the base view model's factory.
   */
  private final Provider<ConsentsInteractor> consentsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsentsContentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConsentsInteractor> consentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.consentsInteractorProvider = consentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsentsContentViewModel get() {
    ConsentsContentViewModel instance = newInstance(applicationProvider.get(), consentsInteractorProvider.get());
    // The analytics interactor is set only after construction; newInstance alone leaves this
    // setter uncalled.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static ConsentsContentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConsentsInteractor> consentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsentsContentViewModel_Factory(applicationProvider, consentsInteractorProvider, analyticsInteractorProvider);
  }

  public static ConsentsContentViewModel newInstance(Application application,
      ConsentsInteractor consentsInteractor) {
    return new ConsentsContentViewModel(application, consentsInteractor);
  }
}
