/*
 * Declares no bindings of its own; it only includes LocationModule.
 */
package it.eldato.app.business.location.di;

import dagger.Module;

@Module(
        includes = LocationModule.class
)
public final class HiltWrapper_LocationModule {
}
