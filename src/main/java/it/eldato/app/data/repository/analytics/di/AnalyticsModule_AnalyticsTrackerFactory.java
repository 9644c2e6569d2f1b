/*
 * Supplies the AnalyticsTracker by delegating to the module's analyticsTracker method with a
 * FirebaseAnalytics instance and a CrashReportRepository. create keeps the module and both
 * providers; get resolves them in order and calls the static helper. Unlike the plain constructor
 * factories, the result is checked and a null from the module becomes an exception.
 */
package it.eldato.app.data.repository.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.analytics.core.AnalyticsTracker;
import it.eldato.app.data.repository.analytics.CrashReportRepository;

public final class AnalyticsModule_AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CrashReportRepository> crashReportRepositoryProvider;

  private AnalyticsModule_AnalyticsTrackerFactory(AnalyticsModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashReportRepository> crashReportRepositoryProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashReportRepositoryProvider = crashReportRepositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // FirebaseAnalytics is resolved before the crash report repository; both are fetched fresh on
    // each call, so reuse depends on the providers' scoping.
    return analyticsTracker(module, firebaseAnalyticsProvider.get(), crashReportRepositoryProvider.get());
  }

  public static AnalyticsModule_AnalyticsTrackerFactory create(AnalyticsModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CrashReportRepository> crashReportRepositoryProvider) {
    return new AnalyticsModule_AnalyticsTrackerFactory(module, firebaseAnalyticsProvider, crashReportRepositoryProvider);
  }

  public static AnalyticsTracker analyticsTracker(AnalyticsModule instance,
      FirebaseAnalytics firebaseAnalytics, CrashReportRepository crashReportRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // tracker is always non-null when this returns.
    return Preconditions.checkNotNullFromProvides(instance.analyticsTracker(firebaseAnalytics, crashReportRepository));
  }
}
