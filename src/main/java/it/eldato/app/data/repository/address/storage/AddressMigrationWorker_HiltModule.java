/*
 * Registers the worker's assisted factory in Hilt's map of worker factories.
 */
package it.eldato.app.data.repository.address.storage;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AddressMigrationWorker_HiltModule {
  /**
   * The string key is the worker's fully qualified class name, which must match the name used to
   * look up this factory.
   */
  @Binds
  @IntoMap
  @StringKey("it.eldato.app.data.repository.address.storage.AddressMigrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      AddressMigrationWorker_AssistedFactory factory);
}
