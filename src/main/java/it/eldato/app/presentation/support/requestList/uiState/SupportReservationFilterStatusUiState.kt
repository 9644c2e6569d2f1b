/*
 * Builds the UI state for the support request filter screen. It holds fixed period options,
 * request-type options built from the supplied type strings, the currently picked option for each,
 * and the list of statuses. buildFrom is the only public entry point. It creates both option lists
 * fresh and passes the picked values and statuses through unchanged.
 */
package it.eldato.app.presentation.support.requestList.uiState

import android.content.res.Resources
import com.ey.utils.strings.capitalizeOnlyFirstWord
import it.eldato.app.R
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleItem
import java.time.LocalDateTime

data class SupportReservationFilterStatusUiState(
    val period: List<ElementFilter>,
    val requestType: List<ElementFilter>,
    val periodPicked: ElementFilter?,
    val requestTypePicked: ElementFilter?,
    val statusStates: List<SupportRequest.Status>
) {
    /**
     * One selectable filter option. Request-type options set id to the raw type string. Period
     * options set openDate to a cutoff. The two "all" entries leave both null. Title is also
     * returned by toString, so converting the option to a string shows its label.
     */
    data class ElementFilter(
        val id: String? = null,
        val openDate: LocalDateTime? = null,
        override val title: String,
        override val subtitle: String = ""
    ) : HeraTitleSubtitleItem {
        override fun toString(): String {
            return title
        }
    }

    companion object {

        fun buildFrom(
            res: Resources,
            allRequestsType: List<String>,
            periodId: ElementFilter?,
            requestTypeId: ElementFilter?,
            status: List<SupportRequest.Status>
        ): SupportReservationFilterStatusUiState {

            return SupportReservationFilterStatusUiState(
                period = buildPeriod(res),
                requestType = buildRequestType(res, allRequestsType),
                periodPicked = periodId,
                requestTypePicked = requestTypeId,
                statusStates = status
            )
        }

        /**
         * The cutoffs are taken from LocalDateTime.now() on each call, so an already built state
         * keeps the cutoffs from when it was built. The first entry has no openDate, which stands
         * for no period limit.
         */
        private fun buildPeriod(res: Resources): List<ElementFilter> = listOf(
            ElementFilter(title =res.getString(R.string.support_reservations_list_filter_period_all)),
            ElementFilter(openDate = LocalDateTime.now().minusMonths(1), title = res.getString(R.string.support_reservations_list_filter_period_1_month)),
            ElementFilter(openDate = LocalDateTime.now().minusMonths(3), title = res.getString(R.string.support_reservations_list_filter_period_3_month)),
            ElementFilter(openDate = LocalDateTime.now().minusYears(1), title = res.getString(R.string.support_reservations_list_filter_period_1_year))
        )

        private fun buildRequestType(res: Resources, allRequestsType: List<String>): List<ElementFilter> {
            // The "all types" entry is added first and stays first, because only the mapped types
            // are sorted.
            val requestTypeItems = mutableListOf(
                ElementFilter(title = res.getString(R.string.support_reservations_list_filter_request_all_types))
            )

            // The mapped types are sorted by their displayed title, not by the raw id, and
            // duplicates are kept. An empty input list yields just the "all types" entry.
            requestTypeItems.addAll(allRequestsType.map { type ->
                ElementFilter(title = type.capitalizeOnlyFirstWord(), id = type)
            }.sortedBy {
                it.title
            })
            return requestTypeItems
        }
    }
}
