/*
 * Empty Dagger module whose only role is to include PlacesModule's bindings.
 */
package it.eldato.app.data.repository.places.di;

import dagger.Module;

@Module(
    includes = PlacesModule.class
)
public final class HiltWrapper_PlacesModule {
}
