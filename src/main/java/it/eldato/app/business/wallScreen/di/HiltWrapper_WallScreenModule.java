package it.eldato.app.business.wallScreen.di;

import dagger.Module;

/**
 * Empty class; the includes attribute alone brings WallScreenModule's bindings in.
 */
@Module(
        includes = WallScreenModule.class
)
public final class HiltWrapper_WallScreenModule {
}
