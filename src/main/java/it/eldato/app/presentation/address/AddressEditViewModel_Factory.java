/*
 * Builds AddressEditViewModel instances for Dagger. get asks four providers for the constructor's
 * application, saved state, places and address dependencies, then sets the analytics interactor
 * through the base view model's members injector. The constructor is private, so callers obtain
 * the factory through create. newInstance builds the view model without the analytics step.
 */
package it.eldato.app.presentation.address;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.address.AddressInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AddressEditViewModel_Factory implements Factory<AddressEditViewModel> {
  /**
   * Providers are stored, not their values, so every get call queries each of them again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AddressEditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.addressInteractorProvider = addressInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AddressEditViewModel get() {
    // The view model is constructed before the analytics interactor is set, so nothing in its
    // constructor can rely on that interactor being present.
    AddressEditViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), placesInteractorProvider.get(), addressInteractorProvider.get());
    // The fifth provider is used only here, after construction, because the analytics interactor
    // is set on the base view model rather than passed to the constructor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * This is the public way to obtain the factory; it only stores the providers and calls none of
   * them.
   */
  public static AddressEditViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AddressEditViewModel_Factory(applicationProvider, savedStateHandleProvider, placesInteractorProvider, addressInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes just the four constructor dependencies; an instance made here has no analytics
   * interactor until injectSetAnalyticsInteractor or a members injector is applied to it.
   */
  public static AddressEditViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PlacesInteractor placesInteractor,
      AddressInteractor addressInteractor) {
    return new AddressEditViewModel(application, savedStateHandle, placesInteractor, addressInteractor);
  }
}
