/*
 * Builds the data shown in a supply's header from a Supply and the current Profile, resolving
 * display text through Android Resources. The single entry point, buildFrom, takes icon, colour,
 * type name and status tag from Supply extension functions, the owner name from the profile and
 * the address from the supply. Two private helpers pick the offer line and the number line
 * according to the supply's subtype.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.uistate.supply.getUiColorRes
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.presentation.common.uistate.supply.getUiName
import it.eldato.app.presentation.common.uistate.supply.getUiStatusTagUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class SupplyHeaderUiState(
    val supplyIconDrawableRes: Int,
    val supplyColorDrawableRes: Int,
    val supplyType: String,
    val commercialOfferName: String?,
    val contractNumber: String,
    val tagStatusUiState: HeraTagUiState,
    val profileOwnerName: String,
    val address: String
) {
    companion object {
        fun buildFrom(res: Resources, supplyDetail: Supply, currentProfile: Profile): SupplyHeaderUiState {
            return SupplyHeaderUiState(
                supplyIconDrawableRes = supplyDetail.getUiIconDrawableRes(),
                supplyColorDrawableRes = supplyDetail.getUiColorRes(),
                supplyType = supplyDetail.getUiName(res),
                commercialOfferName = getCommercialOfferNameOrNull(res, supplyDetail),
                contractNumber = getContractNumber(res, supplyDetail),
                tagStatusUiState = supplyDetail.getUiStatusTagUiState(res),
                profileOwnerName = currentProfile.displayName,
                address = supplyDetail.fullAddress
            )
        }

        /**
         * Returns the text for the offer line, or null when the subtype has none. The first
         * matching branch wins. Tari and Tcp supplies show a city-formatted string. For Tcp a null
         * city is replaced with an empty string, so the resource is formatted with nothing in that
         * place. Electricity and Gas supplies pass commercialOffer through as it is.
         */
        private fun getCommercialOfferNameOrNull(res: Resources, supplyDetail: Supply): String? {
            return when (supplyDetail) {
                is Supply.Detail.Active.Environment.Tari -> res.getString(
                    R.string.supply_header_environment_tari_city,
                    supplyDetail.city
                )
                is Supply.Detail.Active.Environment.Tcp -> res.getString(
                    R.string.supply_header_environment_tcp_city,
                    supplyDetail.city.orEmpty()
                )
                is Supply.Type.Electricity, is Supply.Type.Gas -> supplyDetail.commercialOffer
                else -> null
            }
        }

        /**
         * The when has no else branch, so as an expression it compiles only while Contract and
         * Plain.Activating cover every Supply subtype. Contracts show their contract number, and
         * activating supplies show their request number.
         */
        private fun getContractNumber(res: Resources, supplyDetail: Supply): String {
            return when (supplyDetail) {
                is Supply.Contract -> res.getString(
                    R.string.supply_header_contract_number,
                    supplyDetail.contractNumber
                )
                is Supply.Plain.Activating -> res.getString(
                    R.string.supply_header_request_number,
                    supplyDetail.requestNumber
                )
            }
        }
    }
}
