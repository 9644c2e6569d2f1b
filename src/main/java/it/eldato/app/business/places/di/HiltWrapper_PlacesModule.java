/*
 * Declares no bindings of its own; it only includes PlacesModule.
 */
package it.eldato.app.business.places.di;

import dagger.Module;

@Module(
        includes = PlacesModule.class
)
public final class HiltWrapper_PlacesModule {
}
