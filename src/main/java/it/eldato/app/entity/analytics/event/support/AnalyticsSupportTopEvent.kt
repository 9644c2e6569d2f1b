/*
 * Defines the analytics button-click events for the support screen, each a fixed subtype of
 * AnalyticsButtonClickEvent named by one of the companion's constants. Only the support-top click
 * carries extra data: a category derived from the support type.
 */
package it.eldato.app.entity.analytics.event.support

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.support.SupportType

sealed interface AnalyticsSupportTopEvent {

    companion object {
        const val BUTTON_NAME_SUPPORT_TOP = "supportoTop"

        const val BUTTON_NAME_CHAT_WITH_US = "chattaConNoi"
        const val BUTTON_NAME_CONTACT_US = "scriviciSuWhatsApp"
        const val BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_DAYS =
            "presaVisioneWhatsAppNonDisponibile"
        const val BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_TIME =
            "presaVisioneWhatsAppFuoriOrario"
    }

    data class ClickSupportTop(val type: SupportType) :
        AnalyticsButtonClickEvent(BUTTON_NAME_SUPPORT_TOP) {
        /**
         * Help is recorded as "assistenza" and Commercial as "commerciale". The when has no else
         * branch, so any new SupportType value needs a branch here.
         */
        init {
            data.put(
                "category",
                when (type) {
                    SupportType.Help -> "assistenza"
                    SupportType.Commercial -> "commerciale"
                }
            )
        }
    }

    data object ContactUsWithChat : AnalyticsButtonClickEvent(BUTTON_NAME_CHAT_WITH_US)
    data object ContactUsWithWhatsapp : AnalyticsButtonClickEvent(BUTTON_NAME_CONTACT_US)
    data object WhatsappOutOfDaysInfoAcceptTap : AnalyticsButtonClickEvent(
        BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_DAYS
    )

    data object WhatsappOutOfTimeAcceptTap : AnalyticsButtonClickEvent(
        BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_TIME
    )
}
