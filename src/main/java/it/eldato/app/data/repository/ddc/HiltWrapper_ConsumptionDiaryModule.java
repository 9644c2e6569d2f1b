/*
 * Brings ConsumptionDiaryModule into the dependency graph by including it as a module.
 */
package it.eldato.app.data.repository.ddc;

@dagger.Module(includes = ConsumptionDiaryModule.class)
public final class HiltWrapper_ConsumptionDiaryModule {
}
