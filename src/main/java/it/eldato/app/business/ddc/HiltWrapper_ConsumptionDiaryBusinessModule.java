/*
 * Dagger module with no bindings of its own that includes ConsumptionDiaryBusinessModule's
 * bindings.
 */
package it.eldato.app.business.ddc;

import dagger.Module;

@Module(
    includes = ConsumptionDiaryBusinessModule.class
)
public final class HiltWrapper_ConsumptionDiaryBusinessModule {
}
