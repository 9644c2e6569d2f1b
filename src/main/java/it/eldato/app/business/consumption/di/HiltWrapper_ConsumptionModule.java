/*
 * Dagger module with no bindings of its own that includes ConsumptionModule's bindings.
 */
package it.eldato.app.business.consumption.di;

import dagger.Module;

@Module(
    includes = ConsumptionModule.class
)
public final class HiltWrapper_ConsumptionModule {
}
