/*
 * Holds the title, description and animation shown on one onboarding slide, and turns a list of
 * domain slides into these states one to one, in the same order; an empty list gives an empty
 * list.
 */
package it.eldato.app.presentation.onboarding.uiState

import it.eldato.app.entity.onboarding.OnboardingSlide

data class OnboardingUiState(
    val title: CharSequence,
    val description: CharSequence,
    val animation: Int,
) {

    companion object {

        const val ONBOARDING_SLIDES_COUNT = 5

        fun buildSlidesFrom(slides: List<OnboardingSlide>) =
            slides.map { slide ->
                OnboardingUiState(
                    title = slide.title,
                    description = slide.description,
                    animation = slide.animation
                )
            }

    }
}
