/*
 * Defines selection events for the bill list: picking a bill, applying a period filter and
 * applying the detailed filter. Each constructor fills the inherited data map in its init block
 * from its arguments. ApplyFilter turns identifier fields into presence flags and joins the chosen
 * status labels into one string.
 */
package it.eldato.app.entity.analytics.event.supply

import com.ey.utils.conditionals.ifTrue

import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.bill.BillListFilterPayload

@Suppress("detekt.ClassNaming")
interface AnalyticsSupplyBillEvent {
    class SelectBill(
        commodities: List<String>,
        billingStatus: String,
        paymentMethod: String,
    ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
        private companion object {
            @Deprecated("Deprecated in Java")
            const val PARAM_SELECTION_NAME = "selezionaBollettaDaLista"

            @Deprecated("Deprecated in Java")
            const val PARAM_BILLING_STATUS = "billing_status"

            @Deprecated("Deprecated in Java")
            const val PARAM_COMMODITY = "commodity"

            @Deprecated("Deprecated in Java")
            const val PARAM_METHOD = "payment_method"
        }

        init {
            // Commodities are joined with "|", so ["gas", "luce"] becomes "gas|luce" and an empty
            // list becomes "".
            data[PARAM_COMMODITY] = commodities.joinToString("|")
            data[PARAM_BILLING_STATUS] = billingStatus
            data[PARAM_METHOD] = paymentMethod
        }
    }

    /**
     * The period string is stored unchanged, with no checking or formatting.
     */
    class ApplyPeriodFilter(period: String) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {

        private companion object {
            @Deprecated("Deprecated in Java")
            const val PARAM_SELECTION_NAME = "applicaFiltroTemporaleBollette"

            @Deprecated("Deprecated in Java")
            const val PARAM_PERIOD = "period"
        }

        init {
            data[PARAM_PERIOD] = period
        }
    }

    class ApplyFilter(payload: BillListFilterPayload) :
        AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {

        private companion object {
            @Deprecated("Deprecated in Java")
            const val PARAM_SELECTION_NAME = "applicaFiltroBollette"

            @Deprecated("Deprecated in Java")
            const val PARAM_POD = "POD_code"

            @Deprecated("Deprecated in Java")
            const val PARAM_CONTRACT_NUMBER = "contract_number"

            @Deprecated("Deprecated in Java")
            const val PARAM_GROUPING_CODE = "grouping_code"

            @Deprecated("Deprecated in Java")
            const val PARAM_STATUS = "billing_status"
        }

        init {
            // Only whether each identifier is non-blank is sent, not the identifier itself; for
            // example, a podOrPdr of "  " gives false.
            data[PARAM_POD] = !payload.podOrPdr.isNullOrBlank()
            data[PARAM_CONTRACT_NUMBER] = !payload.contractId.isNullOrBlank()
            data[PARAM_GROUPING_CODE] = !payload.groupingContractsId.isNullOrBlank()
            data[PARAM_STATUS] = buildStatus(payload)
        }

        /**
         * Labels are added in the fixed order Scaduta, Pagata, Da pagare, Da non pagare and joined
         * with "|". For example, Pagata and Da pagare together give "Pagata|Da pagare", and no
         * label gives "".
         */
        private fun buildStatus(payload: BillListFilterPayload): String {
            val statusList = mutableListOf<String>()
            payload.isExpired.ifTrue { statusList.add("Scaduta") }
            payload.isPaid.ifTrue { statusList.add("Pagata") }
            payload.isUnpaid.ifTrue { statusList.add("Da pagare") }
            payload.isNotPayable.ifTrue { statusList.add("Da non pagare") }
            return statusList.joinToString("|")
        }
    }
}
