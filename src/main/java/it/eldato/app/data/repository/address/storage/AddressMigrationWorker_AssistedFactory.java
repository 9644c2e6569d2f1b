/*
 * Declares the Hilt assisted factory type that WorkManager integration uses to build
 * AddressMigrationWorker instances.
 */
package it.eldato.app.data.repository.address.storage;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AddressMigrationWorker_AssistedFactory extends WorkerAssistedFactory<AddressMigrationWorker> {
}
