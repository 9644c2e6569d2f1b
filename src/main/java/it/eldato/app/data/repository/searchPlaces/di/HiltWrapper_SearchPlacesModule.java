/*
 * Module with no bindings of its own that only includes SearchPlacesModule.
 */
package it.eldato.app.data.repository.searchPlaces.di;

import dagger.Module;

@Module(
    includes = SearchPlacesModule.class
)
public final class HiltWrapper_SearchPlacesModule {
}
