/*
 * Dagger module with no bindings of its own that includes BusinessContinuityModule's bindings.
 */
package it.eldato.app.business.businessContinuity.di;

import dagger.Module;

@Module(
    includes = BusinessContinuityModule.class
)
public final class HiltWrapper_BusinessContinuityModule {
}
