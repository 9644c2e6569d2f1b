/*
 * Creates bills configuration repositories from a single API provider. create() wraps the
 * provider, and get() resolves it on each call and forwards it to newInstance(), which calls the
 * constructor directly. No instance is reused between calls.
 */
package it.eldato.app.data.repository.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.BillsConfigurationApi;

public final class BillsConfigurationRepositoryImpl_Factory implements Factory<BillsConfigurationRepositoryImpl> {
  private final Provider<BillsConfigurationApi> billsConfigurationApiProvider;

  private BillsConfigurationRepositoryImpl_Factory(
      Provider<BillsConfigurationApi> billsConfigurationApiProvider) {
    this.billsConfigurationApiProvider = billsConfigurationApiProvider;
  }

  @Override
  public BillsConfigurationRepositoryImpl get() {
    // A failure in the API provider propagates from here unchanged.
    return newInstance(billsConfigurationApiProvider.get());
  }

  public static BillsConfigurationRepositoryImpl_Factory create(
      Provider<BillsConfigurationApi> billsConfigurationApiProvider) {
    return new BillsConfigurationRepositoryImpl_Factory(billsConfigurationApiProvider);
  }

  public static BillsConfigurationRepositoryImpl newInstance(
      BillsConfigurationApi billsConfigurationApi) {
    return new BillsConfigurationRepositoryImpl(billsConfigurationApi);
  }
}
