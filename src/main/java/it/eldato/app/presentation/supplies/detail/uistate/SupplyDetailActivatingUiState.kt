/*
 * Builds the UI state for the supply detail screen while a supply is being activated: a fixed
 * support card and a three-step activation tracking card. buildCardActivatingUiState assembles the
 * steps through three private builders that share one pattern. Each builder reads
 * supply.supplyActivationTracking for the current status and for an optional title and
 * description. Every string the tracking data does not supply comes from the given Resources, so
 * the result follows the locale of those Resources.
 */
package it.eldato.app.presentation.supplies.detail.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyActivationStep
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.supply.steps.HeraStepsViewUiState
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState

class SupplyDetailActivatingUiState {

    companion object {

        /**
         * Takes no supply data: the icon, chevron and both texts are the same for every supply.
         * The chevron comes from the uikit module's resources rather than the app's.
         */
        fun buildCardSupportUiState(
            res: Resources
        ): HeraDetailCardUiState = HeraDetailCardUiState(
                imageResId = R.drawable.ic_request_support,
                imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                title = res.getString(R.string.supply_detail_support_card_title),
                description = res.getString(R.string.supply_detail_support_card_description),
            )

        /**
         * The three steps are always built in this fixed order: in progress, waiting for
         * confirmation, complete. Each step takes custom text only when the status equals its own
         * stage, while its isCompleted flag comes from atLeast against that stage.
         */
        fun buildCardActivatingUiState(
            res: Resources,
            supply: Supply.Plain.Activating
        ): HeraCardStepsUiState = HeraCardStepsUiState(
                title = res.getString(R.string.supply_detail_activating_card_title),
                info = res.getString(R.string.supply_detail_activating_card_info),
                stepsUiState = HeraStepsViewUiState(
                    subItemList = listOf(
                        buildActivationTrackingInProgressStep(
                            supply = supply,
                            res = res
                        ),
                        buildActivationTrackingWaitForConfirmationStep(
                            supply = supply,
                            res = res
                        ),
                        buildActivationTrackingCompleteStep(
                            supply = supply,
                            res = res
                        )
                    )
                )
            )

        /**
         * Defaults are resolved first so they can stand in both when the status is another stage
         * and when the tracking has a null statusDescription or statusTitle.
         */
        private fun buildActivationTrackingInProgressStep(
            supply: Supply.Plain.Activating,
            res: Resources
        ): HeraStepsViewUiState.Step {
            // getString runs for each default even when a custom text will replace it, so every
            // card build reads all six step strings from Resources.
            val defaultDescription = res.getString(R.string.supply_detail_activating_card_step1_description)
            val description = when (supply.supplyActivationTracking.status) {
                // Example: status IN_PROGRESS with statusDescription null still shows the step1
                // default description; a non-null statusDescription replaces it.
                SupplyActivationStep.IN_PROGRESS -> supply.supplyActivationTracking.statusDescription ?: defaultDescription
                else -> defaultDescription
            }

            val defaultTitle = res.getString(R.string.supply_detail_activating_card_step1_title)
            // Title and description are chosen separately, so the tracking can supply a custom
            // title while the description stays the default, or the other way round.
            val title = when (supply.supplyActivationTracking.status) {
                SupplyActivationStep.IN_PROGRESS -> supply.supplyActivationTracking.statusTitle ?: defaultTitle
                else -> defaultTitle
            }

            // isCompleted compares with atLeast rather than equality, so unlike the title and
            // description it is not tied to an exact match with IN_PROGRESS.
            return HeraStepsViewUiState.Step(
                title = title,
                description = description,
                isCompleted = supply.supplyActivationTracking.status.atLeast(
                    status = SupplyActivationStep.IN_PROGRESS
                )
            )
        }

        /**
         * Same pattern as the in-progress step, keyed on WAITING_CONFIRMATION and the step2
         * strings.
         */
        private fun buildActivationTrackingWaitForConfirmationStep(
            supply: Supply.Plain.Activating,
            res: Resources
        ): HeraStepsViewUiState.Step {
            val defaultDescription = res.getString(R.string.supply_detail_activating_card_step2_description)
            val description = when (supply.supplyActivationTracking.status) {
                // Example: status WAITING_CONFIRMATION with statusTitle set and statusDescription
                // null gives this step the tracking title and the step2 default description.
                SupplyActivationStep.WAITING_CONFIRMATION -> supply.supplyActivationTracking.statusDescription ?: defaultDescription
                else -> defaultDescription
            }

            val defaultTitle = res.getString(R.string.supply_detail_activating_card_step2_title)
            val title = when (supply.supplyActivationTracking.status) {
                SupplyActivationStep.WAITING_CONFIRMATION -> supply.supplyActivationTracking.statusTitle ?: defaultTitle
                else -> defaultTitle
            }

            return HeraStepsViewUiState.Step(
                title = title,
                description = description,
                isCompleted = supply.supplyActivationTracking.status.atLeast(
                    status = SupplyActivationStep.WAITING_CONFIRMATION
                )
            )
        }

        /**
         * Same pattern again, keyed on COMPLETE and the step3 strings. This step is shown last
         * only because of the list order in buildCardActivatingUiState.
         */
        private fun buildActivationTrackingCompleteStep(
            supply: Supply.Plain.Activating,
            res: Resources
        ): HeraStepsViewUiState.Step {
            val defaultDescription = res.getString(R.string.supply_detail_activating_card_step3_description)
            val description = when (supply.supplyActivationTracking.status) {
                SupplyActivationStep.COMPLETE -> supply.supplyActivationTracking.statusDescription ?: defaultDescription
                else -> defaultDescription
            }

            val defaultTitle = res.getString(R.string.supply_detail_activating_card_step3_title)
            val title = when (supply.supplyActivationTracking.status) {
                SupplyActivationStep.COMPLETE -> supply.supplyActivationTracking.statusTitle ?: defaultTitle
                else -> defaultTitle
            }

            return HeraStepsViewUiState.Step(
                title = title,
                description = description,
                isCompleted = supply.supplyActivationTracking.status.atLeast(
                    status = SupplyActivationStep.COMPLETE
                )
            )
        }

    }

}
