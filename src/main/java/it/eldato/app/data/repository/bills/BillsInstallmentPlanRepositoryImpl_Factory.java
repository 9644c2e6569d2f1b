/*
 * Assembles the bills installment-plan repository from seven dependencies: an application context,
 * a JSON parser, the bills API, and repositories for the current profile, bills, session and
 * business continuity. create() captures the seven providers. get() resolves each one once per
 * call and passes the values by position to newInstance(), which invokes the constructor. Each
 * get() yields a new repository, so any sharing depends on how the providers themselves are
 * scoped.
 */
package it.eldato.app.data.repository.bills;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.BillsApi;
import it.eldato.app.dataaccess.repository.bills.BillsRepository;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class BillsInstallmentPlanRepositoryImpl_Factory implements Factory<BillsInstallmentPlanRepositoryImpl> {
  /**
   * One provider per constructor parameter, in the same order as the constructor signature.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<BillsApi> billsApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<BillsRepository> billsRepositoryProvider;

  /**
   * Typed as the internal session repository from the data layer, unlike the profile, bills and
   * business continuity inputs, which use dataaccess interfaces.
   */
  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  /**
   * Private; only create() calls it, and it stores the providers without resolving or checking
   * them.
   */
  private BillsInstallmentPlanRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<JsonParser> jsonParserProvider, Provider<BillsApi> billsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.billsApiProvider = billsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.billsRepositoryProvider = billsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public BillsInstallmentPlanRepositoryImpl get() {
    // Seven provider lookups happen here, left to right from context to business continuity. A
    // provider that throws stops construction, and the lookups before it have already run.
    return newInstance(appContextProvider.get(), jsonParserProvider.get(), billsApiProvider.get(), currentProfileRepositoryProvider.get(), billsRepositoryProvider.get(), sessionRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static BillsInstallmentPlanRepositoryImpl_Factory create(
      Provider<Context> appContextProvider, Provider<JsonParser> jsonParserProvider,
      Provider<BillsApi> billsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new BillsInstallmentPlanRepositoryImpl_Factory(appContextProvider, jsonParserProvider, billsApiProvider, currentProfileRepositoryProvider, billsRepositoryProvider, sessionRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Direct constructor pass-through for callers that already hold all seven values; nothing is
   * checked or resolved here.
   */
  public static BillsInstallmentPlanRepositoryImpl newInstance(Context appContext,
      JsonParser jsonParser, BillsApi billsApi,
      CurrentProfileRepository currentProfileRepository, BillsRepository billsRepository,
      InternalSessionRepository sessionRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new BillsInstallmentPlanRepositoryImpl(appContext, jsonParser, billsApi, currentProfileRepository, billsRepository, sessionRepository, businessContinuityRepository);
  }
}
