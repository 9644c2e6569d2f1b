/*
 * Empty Dagger module, present only to include AuthenticationModule.
 */
package it.eldato.app.business.authentication.di;

import dagger.Module;

@Module(
    includes = AuthenticationModule.class
)
public final class HiltWrapper_AuthenticationModule {
}
