/*
 * Implements the worker's assisted factory by forwarding the WorkManager context and parameters to
 * AddressMigrationWorker_Factory. That factory supplies the injected migration.
 */
package it.eldato.app.data.repository.address.storage;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddressMigrationWorker_AssistedFactory_Impl implements AddressMigrationWorker_AssistedFactory {
  private final AddressMigrationWorker_Factory delegateFactory;

  AddressMigrationWorker_AssistedFactory_Impl(AddressMigrationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressMigrationWorker create(Context appContext, WorkerParameters params) {
    // Context and params come from WorkManager at creation time, while the delegate provides the
    // injected dependency.
    return delegateFactory.get(appContext, params);
  }

  /**
   * Wraps one new implementation in an InstanceFactory, so every get on the returned provider
   * yields that same instance.
   */
  public static Provider<AddressMigrationWorker_AssistedFactory> create(
      AddressMigrationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AddressMigrationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as Dagger's own Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<AddressMigrationWorker_AssistedFactory> createFactoryProvider(
      AddressMigrationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AddressMigrationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
