/*
 * Empty module that exists only to include WallScreenModule's bindings.
 */
package it.eldato.app.data.repository.wallScreen.di;

@dagger.Module(
    includes = WallScreenModule.class
)
public final class HiltWrapper_WallScreenModule {
}
