/*
 * Provides the main bills repository. Besides the bills API, it needs the application context, the
 * Lifecycle passed as appLifecycle, the bills configuration repository, and repositories for the
 * current profile, session and business continuity. create() stores seven providers, and each
 * get() resolves them in parameter order and passes the results to newInstance(), which calls the
 * constructor. The configuration type is referenced without an import, so it lives in this same
 * package.
 */
package it.eldato.app.data.repository.bills;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.BillsApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class BillsRepositoryImpl_Factory implements Factory<BillsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  /**
   * Supplies the androidx Lifecycle handed to the repository; which owner it belongs to is decided
   * wherever this provider is bound.
   */
  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<BillsApi> billsApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  /**
   * Resolved on every get(), so each new bills repository receives whatever configuration
   * repository this provider returns at that moment.
   */
  private final Provider<BillsConfigurationRepository> billConfigurationRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  /**
   * Private; create() is the only caller.
   */
  private BillsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<BillsApi> billsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<BillsConfigurationRepository> billConfigurationRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.billsApiProvider = billsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.billConfigurationRepositoryProvider = billConfigurationRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public BillsRepositoryImpl get() {
    // Context and lifecycle are resolved before the API and the repositories. An exception from
    // any provider aborts construction.
    return newInstance(appContextProvider.get(), appLifecycleProvider.get(), billsApiProvider.get(), currentProfileRepositoryProvider.get(), sessionRepositoryProvider.get(), billConfigurationRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static BillsRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<BillsApi> billsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<BillsConfigurationRepository> billConfigurationRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new BillsRepositoryImpl_Factory(appContextProvider, appLifecycleProvider, billsApiProvider, currentProfileRepositoryProvider, sessionRepositoryProvider, billConfigurationRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely; the arguments must already be resolved and are forwarded in
   * the same order.
   */
  public static BillsRepositoryImpl newInstance(Context appContext, Lifecycle appLifecycle,
      BillsApi billsApi, CurrentProfileRepository currentProfileRepository,
      InternalSessionRepository sessionRepository,
      BillsConfigurationRepository billConfigurationRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new BillsRepositoryImpl(appContext, appLifecycle, billsApi, currentProfileRepository, sessionRepository, billConfigurationRepository, businessContinuityRepository);
  }
}
