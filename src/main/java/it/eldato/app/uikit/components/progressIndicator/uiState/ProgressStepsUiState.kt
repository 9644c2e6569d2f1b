/*
 * Holds the 0-based current step and the step count that ProgressSteps renders. from passes both
 * values to the constructor unchanged.
 */
package it.eldato.app.uikit.components.progressIndicator.uiState

data class ProgressStepsUiState(
    val currentStep: Int = 0,
    val totalSteps: Int
) {
    companion object {
        fun from(
            currentStep: Int,
            totalSteps: Int
        ): ProgressStepsUiState {
            return ProgressStepsUiState(
                currentStep = currentStep,
                totalSteps = totalSteps
            )
        }
    }
}
