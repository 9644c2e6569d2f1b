/*
 * Builds the display state for a supply consumption header from a Supply, the current Profile and
 * a contract number. buildFrom fills each field through Supply extension helpers, several of which
 * take Resources for localized text. The contract line depends on the kind of supply: a contract
 * shows the number passed in, and an activating supply shows its own request number.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.uistate.supply.getUiColorRes
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.presentation.common.uistate.supply.getUiName
import it.eldato.app.presentation.common.uistate.supply.getUiStatusTagUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * Immutable holder: the annotated Int fields are drawable and colour resource ids, and the rest
 * are strings ready to display.
 */
class Hera2GConsumptionHeaderUiState(
    @DrawableRes val supplyIconDrawableRes: Int,
    val chipStatusUiState: HeraTagUiState,
    @ColorRes val supplyColorDrawableRes: Int,
    val supplyType: String,
    val contractNumber: String,
    val profileOwnerName: String,
    val address: String
) {
    companion object {
        fun buildFrom(
            res: Resources,
            supplyDetail: Supply,
            currentProfile: Profile,
            contractNumber: String
        ): Hera2GConsumptionHeaderUiState {
            // Arguments are positional, so their order must match the constructor: icon, status
            // tag, colour, type name, contract line, owner name, address.
            return Hera2GConsumptionHeaderUiState(
                supplyDetail.getUiIconDrawableRes(),
                supplyDetail.getUiStatusTagUiState(res),
                supplyDetail.getUiColorRes(),
                supplyDetail.getUiName(res),
                supplyDetail.getContractNumber(res, contractNumber),
                currentProfile.displayName,
                supplyDetail.fullAddress
            )
        }

        /**
         * Yields the commercial offer only for electricity or gas supplies that are activating or
         * under contract, and null for any other type.
         */
        private fun Supply.getCommercialOfferNameOrNull(): String? = when (this) {
            is Supply.Plain.Activating -> when (this) {
                is Supply.Type.Electricity -> commercialOffer
                is Supply.Type.Gas -> commercialOffer
                else -> null
            }
            is Supply.Contract -> when (this) {
                is Supply.Type.Electricity -> commercialOffer
                is Supply.Type.Gas -> commercialOffer
                else -> null
            }
        }

        /**
         * The when covers Contract and Plain.Activating; for an activating supply the
         * contractNumber argument is ignored.
         */
        private fun Supply.getContractNumber(resources: Resources, contractNumber: String): String = when(this) {
            is Supply.Contract -> resources.getString(R.string.supply_header_contract_number, contractNumber)
            is Supply.Plain.Activating -> resources.getString(R.string.supply_header_request_number, this.requestNumber)
        }
    }
}
