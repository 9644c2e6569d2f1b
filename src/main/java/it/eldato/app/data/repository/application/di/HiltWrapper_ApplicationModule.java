/*
 * Dagger module that adds no bindings of its own and only pulls in ApplicationModule.
 */
package it.eldato.app.data.repository.application.di;

import dagger.Module;

@Module(
    includes = {
            ApplicationModule.class
    }
)
public final class HiltWrapper_ApplicationModule {
}
