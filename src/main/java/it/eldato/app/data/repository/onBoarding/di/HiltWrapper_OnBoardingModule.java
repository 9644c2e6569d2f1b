/*
 * Empty Dagger module whose only role is to include OnBoardingModule's bindings.
 */
package it.eldato.app.data.repository.onBoarding.di;

import dagger.Module;

@Module(
    includes = OnBoardingModule.class
)
public final class HiltWrapper_OnBoardingModule {
}
