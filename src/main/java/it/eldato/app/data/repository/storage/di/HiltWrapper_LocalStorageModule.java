/*
 * Module without its own bindings that only includes LocalStorageModule.
 */
package it.eldato.app.data.repository.storage.di;

@dagger.Module(
    includes  = {
            LocalStorageModule.class
        })
public final class HiltWrapper_LocalStorageModule {
}
