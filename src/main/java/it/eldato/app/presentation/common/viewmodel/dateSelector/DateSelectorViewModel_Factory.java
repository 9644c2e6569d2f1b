/*
 * Builds DateSelectorViewModel objects for Dagger. get() takes an Application and a
 * SavedStateHandle from their providers and passes them to the constructor through newInstance. It
 * then sets the analytics interactor on the new object through HeraBaseViewModel_MembersInjector.
 * Because the factory keeps providers rather than values, every get() call queries them again and
 * returns a newly constructed view model.
 */
package it.eldato.app.presentation.common.viewmodel.dateSelector;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * The constructor is private, so create() is the only way to obtain a factory.
 */
public final class DateSelectorViewModel_Factory implements Factory<DateSelectorViewModel> {
  /**
   * Each provider is read only inside get(), never when the factory is constructed.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DateSelectorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public DateSelectorViewModel get() {
    // Constructor arguments come first, in the constructor's declared order: application, then
    // saved state.
    DateSelectorViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // Setter injection runs only after construction, so the constructor cannot see the analytics
    // interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static DateSelectorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DateSelectorViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the object without a provider and sets no analytics interactor; a caller using this
   * alone must inject that separately.
   */
  public static DateSelectorViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new DateSelectorViewModel(application, savedStateHandle);
  }
}
