/*
 * Maps an onboarding slide's step number to the analytics screen that tracks that step: steps 1 to
 * 5 each get their own screen, and any other number, including zero or a negative, gives null.
 */
package it.eldato.app.presentation.onboarding.utils

import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.onboarding.OnboardingSlide

class OnboardingTrackStep {

    companion object {
        fun fromSlide(slide: OnboardingSlide): ZalleZaScreen.Onboarding? =
            when (slide.numberStep) {
                1 -> ZalleZaScreen.Onboarding.OnboardingStep1
                2 -> ZalleZaScreen.Onboarding.OnboardingStep2
                3 -> ZalleZaScreen.Onboarding.OnboardingStep3
                4 -> ZalleZaScreen.Onboarding.OnboardingStep4
                5 -> ZalleZaScreen.Onboarding.OnboardingStep5
                else -> null
            }
    }
}
