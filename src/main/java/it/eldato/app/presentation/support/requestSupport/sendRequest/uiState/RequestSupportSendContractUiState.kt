/*
 * Turns a supply, or just a supply type, into a selectable item for the send-request flow. The
 * item carries a display title, the supply id, a service name, the type, the status and a meter
 * code. One companion builder reads everything from a concrete Supply.Plain. The other builds a
 * generic entry for a type, with an empty id and code and no status.
 */
package it.eldato.app.presentation.support.requestSupport.sendRequest.uiState

import android.content.res.Resources

import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyStatus
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.getSupplyType
import it.eldato.app.entity.supply.getStatus
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.uistate.supply.getUiName
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem

data class RequestSupportSendContractUiState(
    override val title: CharSequence,
    override val subtitle: CharSequence = "",
    val id: String,
    val serviceName: CharSequence,
    val supplyType: SupplyType,
    val supplyStatus: SupplyStatus?,
    val pod: CharSequence,
) : HeraTitleSubtitleItem {
    /**
     * Returns only the title, so any code that turns the item into a string gets the same text as
     * the title field.
     */
    override fun toString(): String {
        return title.toString()
    }

    companion object {

        /**
         * The title joins the localized name and the id, so a name of Gas with id 42 gives "Gas -
         * 42". getUiName is called twice, once for the title and once for serviceName.
         */
        fun buildFrom(supply: Supply.Plain, res: Resources): RequestSupportSendContractUiState {
            return RequestSupportSendContractUiState(
                title = "${supply.getUiName(res)} - ${supply.id}",
                id = supply.id,
                serviceName = supply.getUiName(res),
                supplyType = supply.getSupplyType(),
                supplyStatus = supply.getStatus(),
                pod = buildPod(supply),
            )
        }

        /**
         * Gas supplies give their pdr and electricity supplies their pod. Any other supply gives
         * an empty string.
         */
        private fun buildPod(supply: Supply.Plain): String {
            return when (supply) {
                is Supply.Type.Gas -> supply.pdr
                is Supply.Type.Electricity -> supply.pod
                else -> ""
            }
        }

        /**
         * The title uses the localized type name, while serviceName uses the type's raw name
         * property.
         */
        fun buildFrom(res: Resources, supplyType: SupplyType): RequestSupportSendContractUiState {
            return RequestSupportSendContractUiState(
                title = supplyType.getSupplyTypeName(res),
                id = "",
                serviceName = supplyType.name,
                supplyType = supplyType,
                supplyStatus = null,
                pod = "",
            )
        }
    }
}
