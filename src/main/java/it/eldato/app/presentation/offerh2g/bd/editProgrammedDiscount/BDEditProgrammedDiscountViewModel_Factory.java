/*
 * Builds BDEditProgrammedDiscountViewModel instances for Dagger. The static create stores four
 * providers, and each get call asks them for fresh values. It constructs the view model through
 * newInstance with the application, saved state handle and offer interactor. It then sets the
 * analytics interactor through the base view model's setter injector. Calling newInstance directly
 * returns an object without that analytics step.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDEditProgrammedDiscountViewModel_Factory implements Factory<BDEditProgrammedDiscountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDEditProgrammedDiscountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BDEditProgrammedDiscountViewModel get() {
    // Every provider is asked again on each call, so whether instances are shared depends on the
    // providers' own scoping, not on this factory.
    BDEditProgrammedDiscountViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    // Member injection has to run after construction because the target object must already exist;
    // without this line, get never sets the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is how a factory is obtained; it only stores the providers
   * and calls none of them.
   */
  public static BDEditProgrammedDiscountViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDEditProgrammedDiscountViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Uses just the three constructor dependencies and does no member injection.
   */
  public static BDEditProgrammedDiscountViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new BDEditProgrammedDiscountViewModel(application, savedStateHandle, offerInteractor);
  }
}
