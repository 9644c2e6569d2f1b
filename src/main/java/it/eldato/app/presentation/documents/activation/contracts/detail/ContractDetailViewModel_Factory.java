/*
 * Creates ContractDetailViewModel objects on request for the Dagger graph. The factory keeps one
 * provider per dependency. get() resolves the application, saved state handle, profile interactor
 * and documents interactor, and builds the view model through newInstance. It then hands the
 * analytics interactor to the base view model's setter injector before returning the instance.
 * Construction has to come first because setter injection needs a live instance, so the analytics
 * dependency never reaches the constructor.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ContractDetailViewModel_Factory implements Factory<ContractDetailViewModel> {
  /**
   * Every get() call asks each provider again, so whether two view models share a dependency
   * object is decided by the provider behind it, not by this factory.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  /**
   * Kept apart from the constructor arguments; it is used only by the setter injection step in
   * get().
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances are made only through create().
   */
  private ContractDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ContractDetailViewModel get() {
    ContractDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), documentsInteractorProvider.get());
    // Without this call the base view model's analytics interactor stays unset, since neither
    // newInstance nor the constructor receives it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a fresh factory on each call; nothing is cached here.
   */
  public static ContractDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ContractDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, documentsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs only. A view model made here directly still needs its analytics interactor injected
   * separately, for example through the members injector.
   */
  public static ContractDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      DocumentsInteractor documentsInteractor) {
    return new ContractDetailViewModel(application, savedStateHandle, profileInteractor, documentsInteractor);
  }
}
