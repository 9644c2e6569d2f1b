/*
 * Empty Dagger module, present only to include ApplicationModule.
 */
package it.eldato.app.business.application.di;

import dagger.Module;

@Module(
    includes = ApplicationModule.class
)
public final class HiltWrapper_ApplicationModule {
}
