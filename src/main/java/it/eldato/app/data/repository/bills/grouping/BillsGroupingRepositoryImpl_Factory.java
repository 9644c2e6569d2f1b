/*
 * Builds BillsGroupingRepositoryImpl instances for the dependency graph from four providers: the
 * bills API, the current profile repository, the JSON parser and the business continuity
 * repository. create wraps the providers in a factory. Each get() pulls one value from every
 * provider and hands them to newInstance, which calls the constructor. The factory keeps no
 * instance of its own, so every get() yields a new repository.
 */
package it.eldato.app.data.repository.bills.grouping;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.BillsApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class BillsGroupingRepositoryImpl_Factory implements Factory<BillsGroupingRepositoryImpl> {
  /**
   * Providers are stored instead of their values, so the dependencies are resolved at each get()
   * and not when the factory is built.
   */
  private final Provider<BillsApi> billsApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private BillsGroupingRepositoryImpl_Factory(Provider<BillsApi> billsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.billsApiProvider = billsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public BillsGroupingRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // API, profile, parser, then business continuity.
    return newInstance(billsApiProvider.get(), currentProfileRepositoryProvider.get(), jsonParserProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static BillsGroupingRepositoryImpl_Factory create(Provider<BillsApi> billsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new BillsGroupingRepositoryImpl_Factory(billsApiProvider, currentProfileRepositoryProvider, jsonParserProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the four dependencies can construct the
   * repository directly.
   */
  public static BillsGroupingRepositoryImpl newInstance(BillsApi billsApi,
      CurrentProfileRepository currentProfileRepository, JsonParser jsonParser,
      BusinessContinuityRepository businessContinuityRepository) {
    return new BillsGroupingRepositoryImpl(billsApi, currentProfileRepository, jsonParser, businessContinuityRepository);
  }
}
