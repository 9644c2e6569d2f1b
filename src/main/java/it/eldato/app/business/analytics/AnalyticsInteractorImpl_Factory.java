/*
 * Creates AnalyticsInteractorImpl objects for Dagger, each backed by an AnalyticsRepository.
 * create keeps a provider for that repository. On every get the provider yields a repository, and
 * newInstance passes it to the constructor. newInstance can also be called directly when a
 * repository is already available.
 */
package it.eldato.app.business.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.analytics.AnalyticsRepository;

public final class AnalyticsInteractorImpl_Factory implements Factory<AnalyticsInteractorImpl> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private AnalyticsInteractorImpl_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AnalyticsInteractorImpl get() {
    // No caching happens here; each call yields a separate interactor around the provider's
    // current repository.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static AnalyticsInteractorImpl_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AnalyticsInteractorImpl_Factory(analyticsRepositoryProvider);
  }

  public static AnalyticsInteractorImpl newInstance(AnalyticsRepository analyticsRepository) {
    return new AnalyticsInteractorImpl(analyticsRepository);
  }
}
