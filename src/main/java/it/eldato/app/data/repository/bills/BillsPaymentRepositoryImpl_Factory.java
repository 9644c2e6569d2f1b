/*
 * Builds the bills payment repository from a JSON parser, the payment API and three repositories
 * for the current profile, bills and installment plans. The factory holds one provider for each,
 * resolves all five on every get(), and hands them to newInstance() in constructor order. A
 * payment repository can therefore be produced only when a BillsRepository and a
 * BillsInstallmentPlanRepository can both be provided.
 */
package it.eldato.app.data.repository.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.BillsPaymentApi;
import it.eldato.app.dataaccess.repository.bills.BillsInstallmentPlanRepository;
import it.eldato.app.dataaccess.repository.bills.BillsRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class BillsPaymentRepositoryImpl_Factory implements Factory<BillsPaymentRepositoryImpl> {
  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<BillsPaymentApi> billsPaymentApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<BillsRepository> billsRepositoryProvider;

  /**
   * Together with billsRepositoryProvider, this makes the payment repository depend on both the
   * bills and the installment-plan repositories.
   */
  private final Provider<BillsInstallmentPlanRepository> billsInstallmentPlanRepositoryProvider;

  /**
   * Only create() reaches this constructor.
   */
  private BillsPaymentRepositoryImpl_Factory(Provider<JsonParser> jsonParserProvider,
      Provider<BillsPaymentApi> billsPaymentApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<BillsInstallmentPlanRepository> billsInstallmentPlanRepositoryProvider) {
    this.jsonParserProvider = jsonParserProvider;
    this.billsPaymentApiProvider = billsPaymentApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.billsRepositoryProvider = billsRepositoryProvider;
    this.billsInstallmentPlanRepositoryProvider = billsInstallmentPlanRepositoryProvider;
  }

  @Override
  public BillsPaymentRepositoryImpl get() {
    // Lookups follow the argument list: parser, API, profile, bills, then installment plan. Each
    // call gets a fresh repository.
    return newInstance(jsonParserProvider.get(), billsPaymentApiProvider.get(), currentProfileRepositoryProvider.get(), billsRepositoryProvider.get(), billsInstallmentPlanRepositoryProvider.get());
  }

  public static BillsPaymentRepositoryImpl_Factory create(
      Provider<JsonParser> jsonParserProvider, Provider<BillsPaymentApi> billsPaymentApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<BillsInstallmentPlanRepository> billsInstallmentPlanRepositoryProvider) {
    return new BillsPaymentRepositoryImpl_Factory(jsonParserProvider, billsPaymentApiProvider, currentProfileRepositoryProvider, billsRepositoryProvider, billsInstallmentPlanRepositoryProvider);
  }

  /**
   * Performs no validation; the values go straight to the constructor in the given order.
   */
  public static BillsPaymentRepositoryImpl newInstance(JsonParser jsonParser,
      BillsPaymentApi billsPaymentApi, CurrentProfileRepository currentProfileRepository,
      BillsRepository billsRepository,
      BillsInstallmentPlanRepository billsInstallmentPlanRepository) {
    return new BillsPaymentRepositoryImpl(jsonParser, billsPaymentApi, currentProfileRepository, billsRepository, billsInstallmentPlanRepository);
  }
}
