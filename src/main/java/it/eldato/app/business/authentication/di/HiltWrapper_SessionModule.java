/*
 * Empty Dagger module whose sole role is to include SessionModule.
 */
package it.eldato.app.business.authentication.di;

import dagger.Module;

@Module(
    includes = SessionModule.class
)
public final class HiltWrapper_SessionModule {
}
