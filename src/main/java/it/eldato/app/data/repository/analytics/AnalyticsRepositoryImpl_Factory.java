/*
 * Assembles an AnalyticsRepositoryImpl from seven dependencies: an analytics tracker, account,
 * current-profile, profile, supply and session repositories, and the application Lifecycle. create
 * stores one provider per dependency without resolving any of them; get resolves all seven and
 * hands them to newInstance, which calls the constructor. Nothing is built until get runs, and
 * each get call yields a new repository instance.
 */
package it.eldato.app.data.repository.analytics;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.analytics.core.AnalyticsTracker;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.session.SessionRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  /**
   * Each provider field maps one-to-one to a constructor parameter of AnalyticsRepositoryImpl,
   * held unresolved so that building this factory does not build any dependency.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * The Lifecycle comes last, matching its position as the final constructor parameter.
   */
  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Private so that instances come only from create.
   */
  private AnalyticsRepositoryImpl_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, the rest
    // are not resolved and no repository is constructed.
    return newInstance(
        analyticsTrackerProvider.get(),
        accountRepositoryProvider.get(),
        currentProfileRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        supplyRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        appLifecycleProvider.get());
  }

  /**
   * Argument order here must match the constructor's, since the providers are stored positionally
   * and unlabeled at the call site.
   */
  public static AnalyticsRepositoryImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new AnalyticsRepositoryImpl_Factory(
        analyticsTrackerProvider,
        accountRepositoryProvider,
        currentProfileRepositoryProvider,
        profileRepositoryProvider,
        supplyRepositoryProvider,
        sessionRepositoryProvider,
        appLifecycleProvider);
  }

  /**
   * No null check is made; whatever the seven arguments are, including null, reaches the
   * AnalyticsRepositoryImpl constructor unchanged.
   */
  public static AnalyticsRepositoryImpl newInstance(AnalyticsTracker analyticsTracker,
      AccountRepository accountRepository, CurrentProfileRepository currentProfileRepository,
      ProfileRepository profileRepository, SupplyRepository supplyRepository,
      SessionRepository sessionRepository, Lifecycle appLifecycle) {
    return new AnalyticsRepositoryImpl(analyticsTracker, accountRepository,
        currentProfileRepository, profileRepository, supplyRepository, sessionRepository,
        appLifecycle);
  }
}
