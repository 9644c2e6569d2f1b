/*
 * Builds DiaryVersusOthersViewModel instances for dependency injection in two stages. First the
 * constructor receives the consumption diary, supply and profile interactors plus the Application
 * and SavedStateHandle. Only afterwards is the analytics interactor set, through the base view
 * model's member injector. The providers are captured once by create() and read again on every
 * get(), so each get() yields a new view model. newInstance is the single constructor call site,
 * shared by get() and by callers that already hold the dependencies.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.others;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiaryVersusOthersViewModel_Factory implements Factory<DiaryVersusOthersViewModel> {
  // Supplies the ConsumptionDiaryInteractor passed as the first constructor argument, which
  // newInstance calls repository.
  private final Provider<ConsumptionDiaryInteractor> repositoryProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Kept apart from the constructor providers because its value is set on the instance after
  // construction rather than passed to the constructor.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  // Private so that instances come only from create().
  private DiaryVersusOthersViewModel_Factory(Provider<ConsumptionDiaryInteractor> repositoryProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public DiaryVersusOthersViewModel get() {
    // Providers are read in constructor-argument order. The analytics provider is not read here,
    // so the constructor never sees the analytics interactor.
    DiaryVersusOthersViewModel instance = newInstance(repositoryProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
    // Must follow the constructor call because it needs the built instance. Dropping it would mean
    // this factory never sets the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static DiaryVersusOthersViewModel_Factory create(
      Provider<ConsumptionDiaryInteractor> repositoryProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DiaryVersusOthersViewModel_Factory(repositoryProvider, supplyInteractorProvider, profileInteractorProvider, applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  public static DiaryVersusOthersViewModel newInstance(
      ConsumptionDiaryInteractor repository, SupplyInteractor supplyInteractor,
      ProfileInteractor profileInteractor, Application application,
      SavedStateHandle savedStateHandle) {
    return new DiaryVersusOthersViewModel(repository, supplyInteractor, profileInteractor, application, savedStateHandle);
  }
}
