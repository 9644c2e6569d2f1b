/*
 * Dagger module that adds no bindings of its own and only includes AuthenticationModule.
 */
package it.eldato.app.data.repository.authentication.di;

import dagger.Module;

@Module(
    includes = {
            AuthenticationModule.class
    }
)
public final class HiltWrapper_AuthenticationModule {
}
