/*
 * Empty Dagger module whose sole role is to include AdviceModule.
 */
package it.eldato.app.business.advice.di;

import dagger.Module;

@Module(
    includes = AdviceModule.class
)
public final class HiltWrapper_AdviceModule {
}
