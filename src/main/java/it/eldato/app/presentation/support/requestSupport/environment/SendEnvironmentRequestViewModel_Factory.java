/*
 * Builds SendEnvironmentRequestViewModel instances for Dagger from five stored providers. Four of
 * them feed the constructor, and the fifth supplies the AnalyticsInteractor, which is set
 * afterwards through the base view model's injector helper. create stores the providers without
 * calling them. Each get call queries all of them again and returns a new view model. This means
 * the SavedStateHandle each view model receives comes from whatever scope backs that provider.
 */
package it.eldato.app.presentation.support.requestSupport.environment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SendEnvironmentRequestViewModel_Factory implements Factory<SendEnvironmentRequestViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SendEnvironmentRequestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SendEnvironmentRequestViewModel get() {
    // Arguments are fetched in constructor order: application, saved state, utilities interactor,
    // then the profile request interactor. If any provider throws, no view model is created.
    SendEnvironmentRequestViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supportUtilsInteractorProvider.get(), requestInteractorProvider.get());
    // Runs after the constructor returns, so code in the constructor cannot rely on the analytics
    // interactor being set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SendEnvironmentRequestViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SendEnvironmentRequestViewModel_Factory(applicationProvider, savedStateHandleProvider, supportUtilsInteractorProvider, requestInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Direct construction path taking the four constructor dependencies. It leaves the analytics
   * interactor unset, which get fills in afterwards.
   */
  public static SendEnvironmentRequestViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportUtilsInteractor supportUtilsInteractor,
      SupportRequestInteractorForProfile requestInteractor) {
    return new SendEnvironmentRequestViewModel(application, savedStateHandle, supportUtilsInteractor, requestInteractor);
  }
}
