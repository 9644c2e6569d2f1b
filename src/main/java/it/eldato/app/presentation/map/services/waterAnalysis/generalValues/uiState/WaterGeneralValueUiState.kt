/*
 * Models the rows of a water general-values list as parcelable UI states, so they can be saved in
 * a Bundle. The list has a header marker and data rows that carry display text with matching
 * accessibility text. Data rows come as Text or Footer, which share the Data contract so other
 * code can handle them alike.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WaterGeneralValueUiState : Parcelable {

    @Parcelize
    data object Header : WaterGeneralValueUiState

    /**
     * Any row that can open an info sheet implements Data; parameterName and description become
     * that sheet's title and message.
     */
    sealed interface Data : WaterGeneralValueUiState {

        val parameter: CharSequence
        val parameterAccessibilityDescription: CharSequence
        val value: CharSequence
        val valueAccessibilityDescription: CharSequence
        val parameterName: CharSequence
        val description: CharSequence
        val infoActionAccessibilityDescription: CharSequence
    }

    @Parcelize
    data class Text(
        override val parameter: CharSequence,
        override val parameterAccessibilityDescription: CharSequence,
        override val value: CharSequence,
        override val valueAccessibilityDescription: CharSequence,
        override val parameterName: CharSequence,
        override val description: CharSequence,
        override val infoActionAccessibilityDescription: CharSequence,
    ) : Data

    /**
     * Footer is a plain class rather than a data class, so two footers with equal text are not
     * equal, unlike Text.
     */
    @Parcelize
    class Footer(
        override val parameter: CharSequence,
        override val parameterAccessibilityDescription: CharSequence,
        override val value: CharSequence,
        override val valueAccessibilityDescription: CharSequence,
        override val parameterName: CharSequence,
        override val description: CharSequence,
        override val infoActionAccessibilityDescription: CharSequence,
    ) : Data
}
