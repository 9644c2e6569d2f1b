/*
 * Declares no bindings of its own; it only includes OnBoardingModule.
 */
package it.eldato.app.business.onboarding.di;

import dagger.Module;

@Module(
        includes = OnBoardingModule.class
)
public final class HiltWrapper_OnBoardingModule {
}
