/*
 * Creates AddressMigrationWorker objects by joining the runtime Context and WorkerParameters with
 * an AddressStorageMigration taken from an injected provider. The assisted factory implementation
 * calls get with the values WorkManager supplies.
 */
package it.eldato.app.data.repository.address.storage;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.address.AddressStorageMigration;

public final class AddressMigrationWorker_Factory {
  private final Provider<AddressStorageMigration> addressStorageMigrationProvider;

  private AddressMigrationWorker_Factory(
      Provider<AddressStorageMigration> addressStorageMigrationProvider) {
    this.addressStorageMigrationProvider = addressStorageMigrationProvider;
  }

  public AddressMigrationWorker get(Context appContext, WorkerParameters params) {
    // The migration is fetched from the provider on every call, so each new worker asks for its
    // own value instead of reusing one held here.
    return newInstance(appContext, params, addressStorageMigrationProvider.get());
  }

  public static AddressMigrationWorker_Factory create(
      Provider<AddressStorageMigration> addressStorageMigrationProvider) {
    return new AddressMigrationWorker_Factory(addressStorageMigrationProvider);
  }

  /**
   * Takes the migration directly, which lets callers build a worker without going through a
   * provider.
   */
  public static AddressMigrationWorker newInstance(Context appContext, WorkerParameters params,
      AddressStorageMigration addressStorageMigration) {
    return new AddressMigrationWorker(appContext, params, addressStorageMigration);
  }
}
