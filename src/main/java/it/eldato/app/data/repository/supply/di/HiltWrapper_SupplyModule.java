/*
 * Dagger module with no bindings of its own; including it brings in SupplyModule.
 */
package it.eldato.app.data.repository.supply.di;

import dagger.Module;

@Module(
    includes = SupplyModule.class
)
public final class HiltWrapper_SupplyModule {
}
