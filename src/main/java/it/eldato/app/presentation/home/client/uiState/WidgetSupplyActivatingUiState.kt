/*
 * Builds the home widget state for supplies that are still being activated, turning each
 * activating supply into one three-step progress card. build maps the entities in order through
 * entityToUiState, which fills the card's fixed fields and asks the three step builders for their
 * labels. Each step label starts from its default string resource and is replaced by the tracking
 * statusTitle only when the tracking status matches that step. buildActiveStep reads the same
 * status to choose which of the three steps the card highlights, so the label that is overridden
 * and the highlighted step always agree.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyActivationStep
import it.eldato.app.presentation.common.uistate.supply.getUiColorRes
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.presentation.common.uistate.supply.getUiName
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyInActivationCardUiState

data class WidgetSupplyActivatingUiState(
    val items: List<HeraSupplyInActivationCardUiState>
) {
    companion object {
        /**
         * Items keep the order of entities; an empty list gives a widget with no cards.
         */
        fun build(
            res: Resources,
            entities: List<Supply.Plain.Activating>
        ): WidgetSupplyActivatingUiState {
            return WidgetSupplyActivatingUiState(
                items = entities.map {
                    entityToUiState(res, it)
                }
            )
        }

        /**
         * The supply id is used both as the card id and as the value formatted into the
         * contract-number title, and subTitle is always left null.
         */
        private fun entityToUiState(res: Resources, item: Supply.Plain.Activating) =
            HeraSupplyInActivationCardUiState(
                id = item.id,
                header = item.getUiName(res),
                title = res.getString(R.string.home_card_supply_in_activation_contract_number, item.id),
                subTitle = null,
                drawableTitleLeft = item.getUiIconDrawableRes(),
                bandColorRes = item.getUiColorRes(),
                firstStateLabel = buildFirstStep(res, item),
                secondStateLabel = buildMiddleStep(res, item),
                thirdStateLabel = buildLastStep(res, item),
                activeStep = buildActiveStep(item)
            )

        /**
         * For example, with status WAITING_CONFIRMATION this step keeps its default title, and
         * only buildMiddleStep may show statusTitle; a null statusTitle also keeps the default.
         */
        private fun buildFirstStep(res: Resources, item: Supply.Plain.Activating): CharSequence {
            var result: CharSequence = res.getString(R.string.supply_detail_activating_card_step1_title)

            if (item.supplyActivationTracking.status == SupplyActivationStep.IN_PROGRESS) {
                item.supplyActivationTracking.statusTitle?.let {
                    result = it
                }
            }
            return result
        }

        private fun buildMiddleStep(res: Resources, item: Supply.Plain.Activating): CharSequence {
            var result: CharSequence = res.getString(R.string.supply_detail_activating_card_step2_title)
            if (item.supplyActivationTracking.status == SupplyActivationStep.WAITING_CONFIRMATION) {
                item.supplyActivationTracking.statusTitle?.let {
                    result = it
                }
            }
            return result
        }

        private fun buildLastStep(res: Resources, item: Supply.Plain.Activating): CharSequence {
            var result: CharSequence = res.getString(R.string.supply_detail_activating_card_step3_title)
            if (item.supplyActivationTracking.status == SupplyActivationStep.COMPLETE) {
                item.supplyActivationTracking.statusTitle?.let {
                    result = it
                }
            }
            return result
        }

        /**
         * The when has no else branch, so it compiles only while these three cases cover every
         * SupplyActivationStep value; a new status must be mapped here and in the step builders.
         */
        private fun buildActiveStep(supply: Supply.Plain.Activating): HeraSupplyInActivationCardUiState.Step {
            return when (supply.supplyActivationTracking.status) {
                SupplyActivationStep.IN_PROGRESS -> HeraSupplyInActivationCardUiState.Step.FIRST
                SupplyActivationStep.WAITING_CONFIRMATION -> HeraSupplyInActivationCardUiState.Step.SECOND
                SupplyActivationStep.COMPLETE -> HeraSupplyInActivationCardUiState.Step.THIRD
            }
        }
    }

}
