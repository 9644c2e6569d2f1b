/*
 * Module with no members that includes SearchPlacesModule, adding its bindings wherever this
 * module is installed.
 */
package it.eldato.app.business.searchPlaces.di;

@dagger.Module(
    includes = SearchPlacesModule.class
)
public final class HiltWrapper_SearchPlacesModule {
}
