/*
 * Empty Dagger module whose sole role is to include BiometricModule.
 */
package it.eldato.app.business.authentication.di;

import dagger.Module;

@Module(
    includes = BiometricModule.class
)
public final class HiltWrapper_BiometricModule {
}
