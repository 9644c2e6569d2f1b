/*
 * Builds ConsumptionDiaryPostMvpViewModel instances for dependency injection. The factory stores
 * nine providers. get() reads eight of them, passes the values through newInstance to the view
 * model constructor, and then gives the ninth, the analytics interactor, to a setter injector. A
 * factory can only be obtained through create(), because the constructor is private, and each
 * get() call returns a newly constructed view model.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.consumption.ConsumptionInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.business.partnercontents.FastCheckupInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsumptionDiaryPostMvpViewModel_Factory implements Factory<ConsumptionDiaryPostMvpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConsumptionDiaryInteractor> diaryInteractorProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<FastCheckupInteractor> fastCheckupInteractorProvider;

  private final Provider<ConsumptionInteractor> consumptionInteractorProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  /**
   * This is the only provider not passed to newInstance; its value is applied by setter injection
   * after construction.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiaryPostMvpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> diaryInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<FastCheckupInteractor> fastCheckupInteractorProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.diaryInteractorProvider = diaryInteractorProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.fastCheckupInteractorProvider = fastCheckupInteractorProvider;
    this.consumptionInteractorProvider = consumptionInteractorProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionDiaryPostMvpViewModel get() {
    // The eight values follow newInstance's parameter order: application, saved state, diary,
    // supply, profile, fast checkup, consumption, offer. A dependency added to the constructor
    // must be read here in the same position.
    ConsumptionDiaryPostMvpViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), diaryInteractorProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get(), fastCheckupInteractorProvider.get(), consumptionInteractorProvider.get(), offerInteractorProvider.get());
    // This runs only after the constructor returns, so the analytics interactor is not yet set
    // while the constructor body executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only stores the nine providers and reads none of them, so no dependency is resolved until
   * get() is called.
   */
  public static ConsumptionDiaryPostMvpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> diaryInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<FastCheckupInteractor> fastCheckupInteractorProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiaryPostMvpViewModel_Factory(applicationProvider, savedStateHandleProvider, diaryInteractorProvider, supplyInteractorProvider, profileInteractorProvider, fastCheckupInteractorProvider, consumptionInteractorProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from eight plain values with no provider lookups and no setter
   * injection, which leaves the analytics interactor unset.
   */
  public static ConsumptionDiaryPostMvpViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ConsumptionDiaryInteractor diaryInteractor,
      SupplyInteractor supplyInteractor, ProfileInteractor profileInteractor,
      FastCheckupInteractor fastCheckupInteractor, ConsumptionInteractor consumptionInteractor,
      OfferInteractor offerInteractor) {
    return new ConsumptionDiaryPostMvpViewModel(application, savedStateHandle, diaryInteractor, supplyInteractor, profileInteractor, fastCheckupInteractor, consumptionInteractor, offerInteractor);
  }
}
