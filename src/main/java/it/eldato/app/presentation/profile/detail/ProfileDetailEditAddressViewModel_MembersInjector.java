/*
 * Sets the AnalyticsInteractor on an existing ProfileDetailEditAddressViewModel; only analytics is
 * handled here, as the places and profile interactors arrive through the constructor.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileDetailEditAddressViewModel_MembersInjector implements MembersInjector<ProfileDetailEditAddressViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileDetailEditAddressViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Each call reads the provider again before delegating to HeraBaseViewModel_MembersInjector, the
   * same helper the factory's get() uses, so both paths set analytics the same way.
   */
  @Override
  public void injectMembers(ProfileDetailEditAddressViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileDetailEditAddressViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailEditAddressViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
