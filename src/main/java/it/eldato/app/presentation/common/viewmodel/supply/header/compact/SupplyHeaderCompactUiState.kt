/*
 * Turns a Supply and the current Profile into the ready-to-show values of a compact supply header:
 * icon, status tag, colour, an identifier line, owner name and address. Callers use buildFrom,
 * which resolves the texts that need Resources up front.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header.compact

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.uistate.supply.getUiColorRes
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.presentation.common.uistate.supply.getUiStatusTagUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class SupplyHeaderCompactUiState(
    val supplyIconDrawableRes: Int,
    val tagStatusUiState: HeraTagUiState,
    val supplyColorDrawableRes: Int,
    val contractNumber: String,
    val profileOwnerName: String,
    val address: String
) {
    companion object {
        /**
         * Resources goes only to the status tag and identifier lookups; icon and colour stay as
         * resource ids.
         */
        fun buildFrom(
            res: Resources,
            supplyDetail: Supply,
            currentProfile: Profile
        ): SupplyHeaderCompactUiState = SupplyHeaderCompactUiState(
            supplyIconDrawableRes = supplyDetail.getUiIconDrawableRes(),
            tagStatusUiState = supplyDetail.getUiStatusTagUiState(res),
            supplyColorDrawableRes = supplyDetail.getUiColorRes(),
            contractNumber = getContractNumber(res, supplyDetail),
            profileOwnerName = currentProfile.displayName,
            address = supplyDetail.fullAddress
        )

        /**
         * Contracts show their contract number and activating supplies their request number, each
         * in its own format string. Because this when is an expression with no else, a new Supply
         * subtype will not compile until it gets a branch here.
         */
        private fun getContractNumber(res: Resources, supplyDetail: Supply): String = when (supplyDetail) {
            is Supply.Contract -> res.getString(R.string.supply_header_contract_number, supplyDetail.contractNumber)
            is Supply.Plain.Activating -> res.getString(
                R.string.supply_header_request_number,
                supplyDetail.requestNumber
            )
        }
    }
}
