/*
 * Builds the detail-card states for the support contact options: chat, call-me-back, booking, send
 * request, report and WhatsApp. Each builder reads its title, description and button label from
 * resources and tags the card with one of the id constants. Builders that take a
 * SupportRequestOption also set a schedule icon and a service-time footer when the option is not
 * open around the clock. Both values depend on the same isOpenH24 flag, and the footer comes from
 * formatServiceTime.
 */
package it.eldato.app.presentation.support.requestSupport.uiState

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.presentation.common.formatter.timeFormatter_HH_MM
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

/**
 * Has no members of its own; all of its content lives in the companion.
 */
class RequestSupportOptionsUiState {

    companion object {
        /**
         * Callers can compare a card's id with these constants to learn which option the card
         * represents.
         */
        const val ID_CARD_BOOKING = "booking"
        const val ID_CARD_CALL_ME_BACK = "callMeBack"
        const val ID_CARD_CHAT = "chat"
        const val ID_CARD_MAKE_REPORT = "makeReport"
        const val ID_CARD_SEND_REQUEST = "sendRequest"
        const val ID_CARD_WHATSAPP = "whatsApp"

        fun buildChatCardUiState(
            res: Resources,
            supportRequestOption: SupportRequestOption,
        ) = HeraDetailCardUiState(
            id = ID_CARD_CHAT,
            imageResId = R.drawable.ic_message,
            title = res.getString(R.string.support_option_card_chat_title),
            description = res.getString(R.string.support_option_card_chat_description),
            actionButtonLabel = res.getString(R.string.support_option_card_chat_action_button),
            imageTopRightResId = if (supportRequestOption.isOpenH24) null else R.drawable.ic_schedule,
            footerMessage = formatServiceTime(res, supportRequestOption),
        )

        /**
         * The description is converted from HTML markup into formatted spanned text, so markup in
         * this string resource becomes styling instead of literal tags.
         */
        fun buildCallMeBackCardUiState(
            res: Resources,
            supportRequestOption: SupportRequestOption,
        ) = HeraDetailCardUiState(
            id = ID_CARD_CALL_ME_BACK,
            imageResId = R.drawable.ic_phone_callback,
            title = res.getString(R.string.support_option_card_recall_title),
            description = res.getString(R.string.support_option_card_recall_description)
                .fromHtmlToFormattedSpanned(),
            actionButtonLabel = res.getString(R.string.support_option_card_recall_action_button),
            imageTopRightResId = if (supportRequestOption.isOpenH24) null else R.drawable.ic_schedule,
            footerMessage = formatServiceTime(res, supportRequestOption),
        )

        /**
         * The booking, send-request and report cards take no option, so they set no schedule icon
         * or footer. The send-request and report cards also use the same image.
         */
        fun buildBookingCardUiState(res: Resources) = HeraDetailCardUiState(
            id = ID_CARD_BOOKING,
            imageResId = R.drawable.ic_concierge,
            title = res.getString(R.string.support_option_card_booking_title),
            description = res.getString(R.string.support_option_card_booking_description),
            actionButtonLabel = res.getString(R.string.support_option_card_booking_action_button),
        )

        fun buildSendRequestCardUiState(res: Resources) = HeraDetailCardUiState(
            id = ID_CARD_SEND_REQUEST,
            imageResId = R.drawable.ic_attach_email,
            title = res.getString(R.string.support_option_card_send_request_title),
            description = res.getString(R.string.support_option_card_send_request_description),
            actionButtonLabel = res.getString(R.string.support_option_card_send_request_action_button),
        )

        fun buildMakeReportCardUiState(res: Resources) = HeraDetailCardUiState(
            id = ID_CARD_MAKE_REPORT,
            imageResId = R.drawable.ic_attach_email,
            title = res.getString(R.string.support_option_card_make_report_title),
            description = res.getString(R.string.support_option_card_make_report_description),
            actionButtonLabel = res.getString(R.string.support_option_card_make_report_action_button),
        )

        fun buildWhatsAppCardUiState(
            res: Resources,
            supportRequestOption: SupportRequestOption,
        ) = HeraDetailCardUiState(
            id = ID_CARD_WHATSAPP,
            imageResId = R.drawable.ic_whatsapp,
            title = res.getString(R.string.support_option_card_whatsapp_title),
            description = res.getString(R.string.support_option_card_whatsapp_description),
            actionButtonLabel = res.getString(R.string.support_option_card_whatsapp_action_button),
            imageTopRightResId = if (supportRequestOption.isOpenH24) null else R.drawable.ic_schedule,
            footerMessage = formatServiceTime(res, supportRequestOption),
        )

        /**
         * Returns the footer text or null, checking conditions in order. An H24 option gets null
         * even when today is disabled. Otherwise a disabled day gets the not-available message. In
         * all other cases the formatted start and end times, joined by " - ", fill the placeholder
         * of the service-time string.
         */
        private fun formatServiceTime(
            res: Resources,
            option: SupportRequestOption,
        ): String? {

            // Returning null here matches the null top-right icon the builders set for H24
            // options, so such cards get neither a footer nor a schedule icon.
            if (option.isOpenH24) return null

            if (option.isTodayDisabled) {
                return res.getString(R.string.support_option_card_service_time_not_available)
            }

            return res.getString(
                R.string.support_option_card_service_time,
                timeFormatter_HH_MM.format(option.timeStart) + " - " + timeFormatter_HH_MM.format(option.timeEnd)
            )

        }

    }


}
