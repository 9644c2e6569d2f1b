/*
 * Brings ConsumptionModule into the dependency graph by including it as a module.
 */
package it.eldato.app.data.repository.consumption.di;

@dagger.Module(includes = ConsumptionModule.class)
public final class HiltWrapper_ConsumptionModule {
}
