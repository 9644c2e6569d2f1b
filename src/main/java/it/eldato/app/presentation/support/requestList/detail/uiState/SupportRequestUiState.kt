/*
 * Builds the detail card state for a support request and varies its rows by request kind.
 * buildFrom sets the common header, with a request-number subtitle for every kind except reports.
 * It then delegates to buildSubItemListForRequest, which picks one of three row builders. Those
 * builders share profileStep, buildContractStepDescription and isProspectOrSingleProfile, and they
 * use "-" wherever a date, text or service is missing or blank. No state is kept between calls.
 */
package it.eldato.app.presentation.support.requestList.detail.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.support.SupportRequest.Request
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.uistate.support.getStatusUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

class SupportRequestUiState {

    companion object {

        /**
         * The subtitle key and value are both null for Report requests, so a report card shows no
         * request-number line.
         */
        fun buildFrom(
            res: Resources,
            request: Request,
            profiles: List<Profile>,
        ): HeraCardSupportUiState {
            return HeraCardSupportUiState(
                id = request.id,
                title = request.title,
                subtitleKey = request.buildSubtitleKey(res),
                subtitleValue = request.buildSubtitleValue(),
                status = request.getStatusUiState(res),
                subItemList = buildSubItemListForRequest(res, request, profiles),
            )
        }

        /**
         * Same placeholder shape as the booking card: an empty id, "-" for title and subtitle key,
         * and defaults for the rest.
         */
        fun buildEmpty(): HeraCardSupportUiState {
            return HeraCardSupportUiState(
                id = "",
                subtitleKey = "-",
                title = "-",
            )
        }

        private fun buildSubItemListForRequest(
            res: Resources,
            request: Request,
            profiles: List<Profile>,
        ): List<HeraCardSupportUiState.Step> {
            // This when has no else branch, so a new Request subtype must get its own branch here
            // before the code compiles.
            return when (request) {
                is Request.Supply ->
                    buildSubItemListForSupply(res, request, profiles)

                is Request.Support.Info ->
                    buildSubItemListForSupportInfo(res, request, profiles)

                is Request.Support.Report ->
                    buildSubItemListForReport(res, request, profiles)
            }
        }

        private fun Request.buildSubtitleKey(res: Resources): String? {
            return when (this) {
                is Request.Support.Report -> null
                else -> res.getString(R.string.support_request_detail_request_number)
            }
        }

        /**
         * For every kind except Report, the request id itself is the shown request number.
         */
        private fun Request.buildSubtitleValue(): String? {
            return when (this) {
                is Request.Support.Report -> null
                else -> this.id
            }
        }

        /**
         * Supply rows, in order: the optional profile, the open date, the close date and the
         * summary. Here, unlike the other kinds, the profile row comes first.
         */
        private fun buildSubItemListForSupply(
            res: Resources,
            request: Request.Supply,
            profiles: List<Profile>
        ): List<HeraCardSupportUiState.Step> {
            return buildList<HeraCardSupportUiState.Step> {
                if (!isProspectOrSingleProfile(profiles, request.profile))
                    add(profileStep(res, request.profile))

                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_calendar_upcoming,
                        title = res.getString(R.string.support_request_detail_insert_date),
                        description = request.openDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                    )
                )
                // A request that is still open has no closeDate, so the row shows "-" instead of a
                // date.
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_calendar_check,
                        title = res.getString(R.string.support_request_detail_close_date),
                        description = request.closeDate?.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                            ?: "-"
                    )
                )
                // A blank details text, whitespace only included, is shown as "-".
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_summary,
                        title = res.getString(R.string.support_request_detail_summary),
                        description = request.details.ifBlank { "-" }
                    )
                )
            }
        }

        /**
         * Report rows are the open date, the optional profile and the report description. There is
         * no close-date or contract row, and the details title uses a report-specific string.
         */
        private fun buildSubItemListForReport(
            res: Resources,
            request: Request.Support.Report,
            profiles: List<Profile>
        ): List<HeraCardSupportUiState.Step> {
            return buildList<HeraCardSupportUiState.Step> {
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_calendar_upcoming,
                        title = res.getString(R.string.support_request_detail_insert_date),
                        description = request.openDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                    )
                )
                if (!isProspectOrSingleProfile(profiles, request.profile))
                    add(profileStep(res, request.profile))
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_summary,
                        title = res.getString(R.string.support_request_report_detail_details),
                        description = request.reportDescription.ifBlank { "-" }
                    )
                )
            }
        }

        /**
         * Info rows, in order: the open date, the close date, the optional profile, the contract
         * and the details. This is the only kind with a contract row.
         */
        private fun buildSubItemListForSupportInfo(
            res: Resources,
            request: Request.Support.Info,
            profiles: List<Profile>
        ): List<HeraCardSupportUiState.Step> {
            return buildList<HeraCardSupportUiState.Step> {
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_calendar_upcoming,
                        title = res.getString(R.string.support_request_detail_insert_date),
                        description = request.openDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                    )
                )
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_calendar_check,
                        title = res.getString(R.string.support_request_detail_close_date),
                        description = request.closeDate?.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                            ?: "-"
                    )
                )
                if (!isProspectOrSingleProfile(profiles, request.profile))
                    add(profileStep(res, request.profile))
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_chip_contract,
                        title = res.getString(R.string.support_request_detail_contract),
                        description = buildContractStepDescription(res, request.contractId, request.service)
                    )
                )
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_summary,
                        title = res.getString(R.string.support_request_detail_details),
                        description = request.details.ifBlank { "-" }
                    )
                )
            }
        }

        /**
         * Same row shape as the booking card's profile row, with the same icon and label; the two
         * copies are separate private functions.
         */
        private fun profileStep(res: Resources, profile: String) =
            HeraCardSupportUiState.Step(
                icon = R.drawable.ic_profile_circle,
                title = res.getString(R.string.support_reservations_card_profile_label),
                description = profile
            )

        /**
         * With a service the text is the supply type name, a spaced dash, then the id; for
         * example, a name "Gas" and id "123" give "Gas - 123". Without a service the contract id
         * is dropped and "-" is shown.
         */
        private fun buildContractStepDescription(
            res: Resources,
            contractId: String,
            service: SupplyType?
        ) = service?.let { "${it.getSupplyTypeName(res)} - ${contractId}" } ?: "-"

        /**
         * True skips the profile row. An empty name skips it at any profile count, and exactly one
         * profile skips it at any name. With zero profiles and a non-empty name this returns
         * false, so the row is still shown, whereas the booking card would hide it.
         */
        private fun isProspectOrSingleProfile(profiles: List<Profile>, profileName: String) =
            profileName.isEmpty() || profiles.size == 1
    }
}
