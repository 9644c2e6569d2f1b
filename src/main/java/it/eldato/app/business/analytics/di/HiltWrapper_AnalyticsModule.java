/*
 * Empty Dagger module that only includes AnalyticsModule's bindings.
 */
package it.eldato.app.business.analytics.di;

import dagger.Module;

@Module(
    includes = AnalyticsModule.class
)
public final class HiltWrapper_AnalyticsModule {
}
