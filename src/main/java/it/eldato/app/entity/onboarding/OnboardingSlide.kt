/*
 * Holds one onboarding step's number, texts and raw animation resource id.
 */
package it.eldato.app.entity.onboarding

import androidx.annotation.RawRes

data class OnboardingSlide(
    val numberStep: Int,
    val title: CharSequence,
    val description: CharSequence,
    @RawRes val animation: Int
)
