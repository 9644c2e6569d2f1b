/*
 * Defines the analytics events raised by the support screens: each nested type fixes an event name
 * (selection, form compilation, button tap or link tap) and fills in its parameters from support
 * data. Selection and compilation events take domain values in their constructors and copy them
 * into the inherited data store during init. Where inputs are nullable, the null values become
 * empty strings. Tap events are mostly fixed singletons. Three builder objects map a
 * SupportCategory to the matching event by type or id and return null when nothing matches, while
 * the enclosing companion holds the shared keys, names, environment category ids and the date and
 * time formatters.
 */
package it.eldato.app.entity.analytics.event.support

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCategoryType
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestPayload
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/**
 * Nested types extend the analytics base classes rather than this interface. The interface groups
 * them, and its companion supplies the constants they read without qualification.
 */
sealed interface AnalyticsSupportEvent {
    /**
     * Records which support category was picked: the title goes under support_category_name, with
     * the selection name taken from this class's private companion.
     */
    class SupportCategorySelectionEvent(
        categoryName: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        /**
         * The superclass constructor finishes before this init block runs, so data is already
         * available when the title is written.
         */
        init {
            data[PARAM_CATEGORY_NAME] = categoryName
        }

        private companion object {
            const val SELECTION_NAME = "selezionaCategoriaSupporto"
        }
    }

    /**
     * Same shape as SupportCategorySelectionEvent, but the value passed as categoryName is stored
     * under the sub-category key.
     */
    class SupportEnvironmentSelectionEvent(
        categoryName: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        init {
            data[PARAM_SUB_CATEGORY_NAME] = categoryName
        }

        private companion object {
            const val SELECTION_NAME = "selezionaCategoriaAmbientaleSupporto"
        }
    }

    /**
     * Uses the same support_category_name key as SupportCategorySelectionEvent, so the two are
     * told apart only by their selection names.
     */
    class SupportReportSelectionEvent(
        categoryName: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        init {
            data[PARAM_CATEGORY_NAME] = categoryName
        }

        private companion object {
            const val SELECTION_NAME = "selezionaCategoriaSegnalazione"
        }
    }

    object SupportCategorySelectionEventBuilder {

        // Environment categories are matched by type, the others by id prefix
        fun build(category: SupportCategory): AnalyticsSelectionEvent? =
            when {
                // This branch is checked first, so an Environment-typed category is reported as an
                // environment selection even if its id starts with one of the prefixes below. For
                // example, type Environment with id richiedi-assistenza-2 yields
                // SupportEnvironmentSelectionEvent.
                category.categoryType == SupportCategoryType.Environment ->
                    SupportEnvironmentSelectionEvent(category.title)

                // This is a prefix match, so any id beginning with richiedi-assistenza qualifies.
                // An id matching neither prefix and not of Environment type falls through to null.
                category.id.startsWith("richiedi-assistenza") ->
                    SupportCategorySelectionEvent(category.title)

                category.id.startsWith("fai-una-segnalazione") ->
                    SupportReportSelectionEvent(category.title)

                else ->
                    null
            }
    }

    /**
     * Carries only the client code under bp. It emits the same selection name and key as
     * RequestListProfileSelection, so the two produce identical payloads.
     */
    class SetProfileClientCodeEvent(
        clientCode: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        init {
            data[PARAM_NAME_BP] = clientCode
        }

        private companion object {
            const val SELECTION_NAME = "selezionaProfiloSupporto"
        }
    }

    /**
     * Form event for a clarification request that writes the category title, client code and
     * contract id. The payload's description is not read here.
     */
    class SendRequestEvent(
        clientCode: String,
        payload: SupportRequestPayload.Clarification
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CATEGORY] = payload.categoryTitle
            data[PARAM_NAME_BP] = clientCode
            data[PARAM_NAME_CONTRACT] = payload.contractId
        }

        private companion object {
            const val FORM_NAME = "inviaRichiesta"
        }
    }

    /**
     * Built for the reclami-ambientali category by EnvironmentCompilationEvent.build. It and the
     * two classes below write the same four keys (contract, description, bp, location) and differ
     * only in form name.
     */
    class SendEnvironmentRequestEvent(
        clientCode: String,
        payload: SupportRequestPayload.Clarification,
        city: String
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CONTRACT] = payload.contractId
            data[PARAM_NAME_DESCRIPTION] = payload.description
            data[PARAM_NAME_BP] = clientCode
            data[PARAM_NAME_LOCATION] = city
        }

        private companion object {
            const val FORM_NAME = "completaReclamiAmbientali"
        }
    }

    /**
     * Form event for the richiesta-info-ambientali category, with parameters identical to
     * SendEnvironmentRequestEvent.
     */
    class SendEnvironmentRequestInformation(
        clientCode: String,
        payload: SupportRequestPayload.Clarification,
        city: String
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CONTRACT] = payload.contractId
            data[PARAM_NAME_DESCRIPTION] = payload.description
            data[PARAM_NAME_BP] = clientCode
            data[PARAM_NAME_LOCATION] = city
        }

        private companion object {
            const val FORM_NAME = "richiestaInformazioniAmbientali"
        }
    }

    /**
     * Form event for the rettifiche-ambientali category, chosen by the same dispatcher as the two
     * classes above.
     */
    class SendEnvironmentRectification(
        clientCode: String,
        payload: SupportRequestPayload.Clarification,
        city: String
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CONTRACT] = payload.contractId
            data[PARAM_NAME_DESCRIPTION] = payload.description
            data[PARAM_NAME_BP] = clientCode
            data[PARAM_NAME_LOCATION] = city
        }

        private companion object {
            const val FORM_NAME = "rettifiche"
        }
    }

    /**
     * Callback request form that records only the payload's category title and the client code.
     */
    class SendRecallRequestEvent(
        clientCode: String,
        payload: SupportRequestPayload.CallMeBack
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CATEGORY] = payload.categoryTitle
            data[PARAM_NAME_BP] = clientCode
        }

        private companion object {
            const val FORM_NAME = "completaTiChiamiamoNoi"
        }
    }

    /**
     * Unlike the environment events, client code and city are nullable here and are written as
     * empty strings when absent. The city goes under the address key rather than location.
     */
    class MakeReportEvent(
        clientCode: String?,
        payload: SupportRequestPayload.MakeReport,
        city: String?
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CATEGORY] = payload.categoryTitle
            // A null city is stored as an empty string, so the address key is always present.
            data[PARAM_NAME_ADDRESS] = city.orEmpty()
            data[PARAM_NAME_BP] = clientCode.orEmpty()
            data[PARAM_NAME_DESCRIPTION] = payload.description
        }

        private companion object {
            const val FORM_NAME = "completaInviaUnaSegnalazione"
            const val PARAM_NAME_ADDRESS = "address"
        }
    }

    /**
     * Office booking form. A null category gives an empty category value, and the date-time is
     * split into two strings by the companion formatters.
     */
    class SendBookOfficeEvent(
        clientCode: String,
        category: SupportCategory?,
        location: String,
        dateTime: LocalDateTime
    ) : AnalyticsCompilationEvent(
        formName = FORM_NAME
    ) {

        init {
            data[PARAM_NAME_CATEGORY] = category?.title.orEmpty()
            data[PARAM_NAME_BP] = clientCode
            data[PARAM_NAME_LOCATION] = location
            // formatToDDMMYYYY and formatToHHmm resolve here because they are extension functions
            // declared in the enclosing companion, which is in scope for nested classes.
            data[PARAM_NAME_DATE] = dateTime.formatToDDMMYYYY()
            data[PARAM_NAME_TIME] = dateTime.formatToHHmm()
        }

        private companion object {
            const val FORM_NAME = "prenotaSportello"
            const val PARAM_NAME_DATE = "date"
            const val PARAM_NAME_TIME = "hours"
        }
    }

    /**
     * Button events pass their extra parameters at construction through extraData instead of
     * writing to data in init. The category name also takes part in data-class equality, even
     * though it is private.
     */
    data class SendReportTap(private val categoryName: String) : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_SEND_REPORT,
        extraData = mapOf(
            PARAM_NAME_CATEGORY to categoryName
        )
    )

    /**
     * The only link event here. As a data object it is a single instance with no parameters.
     */
    data object GeneralConditionsLinkTap : AnalyticsLinkClickEvent(
        linkName = LINK_TAP_NAME_GENERAL_CONDITIONS
    )

    data class CallbackTap(
        private val categoryName: String
    ) : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK,
        extraData = mapOf(
            PARAM_NAME_CATEGORY to categoryName
        )
    )

    /**
     * Receives a category name but sends only the button name. The name still affects equals and
     * hashCode, so two ChatTap values with different names are unequal even though they log the
     * same event.
     */
    data class ChatTap(
        private val categoryName: String
    ) : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_OPEN_CHAT
    )

    data class RequestsSubcategoryTap(
        private val categoryName: String
    ) : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_REQUEST_SUPPORT_CARD,
        extraData = mapOf(
            PARAM_NAME_CATEGORY to categoryName
        )
    )

    data class BookOfficeTap(
        private val categoryName: String
    ) : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_BOOK_OFFICE,
        extraData = mapOf(
            PARAM_NAME_CATEGORY to categoryName
        )
    )

    /**
     * Parameterless taps are data objects: each has one shared instance whose toString is the
     * object name.
     */
    data object MakeReportTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_MAKE_REPORT
    )

    data object RequestAssistanceTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_REQUEST_ASSISTANCE
    )

    data object RequestsTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_REQUESTS
    )

    data object ChatUnavailableAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ACCEPT_CHAT_UNAVAILABLE
    )

    data object ChatNoAgentsAvailableAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ACCEPT_CHAT_NO_AGENT_AVAILABLE
    )

    data object CallbackExtendedInfoAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK_ACCEPT_INFO_EXTENDED
    )

    data object CallbackOutOfDaysInfoAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK_ACCEPT_INFO_OUT_OF_DAYS
    )

    data object CallbackOutOfTimeAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK_ACCEPT_INFO_OUT_OF_TIME
    )

    /**
     * Every input is nullable and is written as an empty string when missing, so card_type, bp and
     * subtype are always set. The subtype value comes from the request's title.
     */
    class RequestListDetailSelect(
        request: SupportRequest?,
        clientCode: String?,
        cardType: String?
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        init {
            data[PARAM_CARD_TYPE] = cardType.orEmpty()
            data[PARAM_NAME_BP] = clientCode.orEmpty()
            data[PARAM_SUBTYPE] = request?.title.orEmpty()
        }

        private companion object {

            const val SELECTION_NAME = "vediDettagliRichiesta"

            const val PARAM_CARD_TYPE = "card_type"

            const val PARAM_SUBTYPE = "subtype"
        }
    }

    /**
     * Repeats SetProfileClientCodeEvent's selection name and bp key, with its own private
     * companion redeclaring the same selection string.
     */
    class RequestListProfileSelection(
        clientCode: String
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        init {
            data[PARAM_NAME_BP] = clientCode
        }

        private companion object {

            const val SELECTION_NAME = "selezionaProfiloSupporto"
        }
    }

    /**
     * Filter application event: the period and type descriptions go under time and request_type,
     * and each is empty when null.
     */
    class RequestListFilterSelect(
        periodDescription: String?,
        typeDescription: String?
    ) : AnalyticsSelectionEvent(
        selectionName = SELECTION_NAME
    ) {

        init {
            data[PARAM_TIME] = periodDescription.orEmpty()
            data[PARAM_TYPE] = typeDescription.orEmpty()
        }

        private companion object {

            const val SELECTION_NAME = "applicaFiltriRichieste"

            const val PARAM_TIME = "time"

            const val PARAM_TYPE = "request_type"
        }
    }

    /**
     * Maps an environment category to its continue or cancel tap by exact id. Both functions use
     * the same three ids as EnvironmentCompilationEvent.build, so the three mappings must stay in
     * step.
     */
    object EnvironmentButtonTap {

        /**
         * A null category, or any id other than the three environment ids, returns null. For
         * example, id reclami-ambientali gives ContinueEnvironmentRequestTap.
         */
        fun buildRequestContinueAction(category: SupportCategory?): AnalyticsButtonClickEvent? =
            when (category?.id) {
                CATEGORY_ENVIRONMENT_INFO_REQUEST ->
                    ContinueEnvironmentInfoRequestTap

                CATEGORY_ENVIRONMENT_COMPLAINTS ->
                    ContinueEnvironmentRequestTap

                CATEGORY_ENVIRONMENT_RECTIFICATIONS ->
                    ContinueEnvironmentRectificationTap

                else ->
                    null
            }

        /**
         * Mirrors buildRequestContinueAction, returning the cancel taps with the same null cases.
         */
        fun buildRequestCancelAction(category: SupportCategory?): AnalyticsButtonClickEvent? =
            when (category?.id) {
                CATEGORY_ENVIRONMENT_INFO_REQUEST ->
                    CancelEnvironmentInfoRequestTap

                CATEGORY_ENVIRONMENT_COMPLAINTS ->
                    CancelEnvironmentRequestTap

                CATEGORY_ENVIRONMENT_RECTIFICATIONS ->
                    CancelEnvironmentRectificationTap

                else ->
                    null
            }
    }

    data object CallbackAbortTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK_ABORT
    )

    data object ContactUsWithWhatsapp : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CONTACT_US_WHATSAPP
    )

    data object WhatsappOutOfDaysInfoAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_DAYS
    )

    data object WhatsappOutOfTimeAcceptTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_TIME
    )

    data object OpenRifiutologoAppTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_OPEN_RIFIUTOLOGO_APP
    )

    data object ContinueCallbackTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK_CONTINUE
    )

    data object CancelCallbackTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CALLBACK_CANCEL
    )

    data object ContinueBookOfficeTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_BOOK_OFFICE_CONTINUE
    )

    data object CancelBookOfficeTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_BOOK_OFFICE_CANCEL
    )

    data object ContinueMakeReportTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_MAKE_REPORT_CONTINUE
    )

    data object CancelMakeReportTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_MAKE_REPORT_CANCEL
    )

    data object ContinueRequestSupportTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_REQUEST_CONTINUE
    )

    data object CancelRequestSupportTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_REQUEST_CANCEL
    )

    /**
     * EnvironmentButtonTap returns this tap for richiesta-info-ambientali. The five objects below
     * are the other results its two functions can return.
     */
    data object ContinueEnvironmentInfoRequestTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ENVIRONMENT_INFO_REQUEST_CONTINUE
    )

    data object CancelEnvironmentInfoRequestTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ENVIRONMENT_INFO_REQUEST_CANCEL
    )

    data object ContinueEnvironmentRequestTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ENVIRONMENT_REQUEST_CONTINUE
    )

    data object CancelEnvironmentRequestTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ENVIRONMENT_REQUEST_CANCEL
    )

    data object ContinueEnvironmentRectificationTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ENVIRONMENT_RECTIFICATION_CONTINUE
    )

    data object CancelEnvironmentRectificationTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ENVIRONMENT_RECTIFICATION_CANCEL
    )

    /**
     * Chooses the form event by exact category id, not by type or prefix as
     * SupportCategorySelectionEventBuilder does. The client code, payload and city are forwarded
     * unchanged to whichever class is chosen.
     */
    object EnvironmentCompilationEvent {

        // A null category or an unknown id returns null, and no event object is built.
        fun build(
            clientCode: String,
            category: SupportCategory?,
            payload: SupportRequestPayload.Clarification,
            city: String
        ): AnalyticsCompilationEvent? =
            when (category?.id) {
                CATEGORY_ENVIRONMENT_INFO_REQUEST ->
                    SendEnvironmentRequestInformation(
                        clientCode = clientCode,
                        payload = payload,
                        city = city
                    )

                CATEGORY_ENVIRONMENT_COMPLAINTS ->
                    SendEnvironmentRequestEvent(
                        clientCode = clientCode,
                        payload = payload,
                        city = city
                    )

                CATEGORY_ENVIRONMENT_RECTIFICATIONS ->
                    SendEnvironmentRectification(
                        clientCode = clientCode,
                        payload = payload,
                        city = city
                    )

                else ->
                    null
            }
    }

    /**
     * Taps on the transaction and booking-detail screen. Like the other data objects, these are
     * plain singletons with no parameters.
     */
    data object OpenDetailTransactionTicketTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_OPEN_TRANSACTION_TICKET_TAP
    )

    data object OpenDetailTransactionDeleteBookTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_DELETE_BOOK_TAP
    )

    data object OpenDetailTransactionAbortDeleteBookTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_ABORT_DELETE_BOOK_TAP
    )

    data object OpenDetailTransactionConfirmDeleteBookTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_NAME_CONFIRM_DELETE_BOOK_TAP
    )

    /**
     * Constants shared by all nested events. Names declared in a nested class's private companion,
     * such as PARAM_NAME_ADDRESS, are visible only to that class.
     */
    companion object {
        const val PARAM_NAME_CATEGORY = "category"
        const val PARAM_NAME_DESCRIPTION = "description"
        const val PARAM_NAME_LOCATION = "location"
        const val PARAM_NAME_CONTRACT = "contract"
        const val PARAM_NAME_BP = "bp"
        /**
         * support_category_name is written by both the category and report selection events.
         * support_sub_category_name is written only by the environment selection event.
         */
        const val PARAM_CATEGORY_NAME = "support_category_name"
        const val PARAM_SUB_CATEGORY_NAME = "support_sub_category_name"

        const val BUTTON_NAME_OPEN_CHAT = "entraInChat"
        const val BUTTON_NAME_CALLBACK = "tapTiChiamiamoNoi"
        const val BUTTON_NAME_REQUEST_SUPPORT_CARD = "tapRichiediAssistenza"
        const val BUTTON_NAME_BOOK_OFFICE = "tapPrenotaSportello"
        const val BUTTON_NAME_ACCEPT_CHAT_UNAVAILABLE = "presaVisioneChatNonDisponibile"
        const val BUTTON_NAME_ACCEPT_CHAT_NO_AGENT_AVAILABLE =
            "presaVisioneOperatoriNonDisponibili"
        const val BUTTON_NAME_SEND_REPORT = "tapInviaUnaSegnalazione"
        const val BUTTON_NAME_CALLBACK_ACCEPT_INFO_OUT_OF_TIME =
            "presaVisioneTiChiamiamoNoiFuoriOrario"
        const val BUTTON_NAME_CALLBACK_ACCEPT_INFO_OUT_OF_DAYS =
            "presaVisioneGiorniOrariTiChiamiamoNoi"
        const val BUTTON_NAME_CALLBACK_ACCEPT_INFO_EXTENDED =
            "lasciaIlTuoNumeroTIChiamiamoNoi"
        const val BUTTON_NAME_CALLBACK_CONTINUE = "continuaTiChiamiamoNoi"
        const val BUTTON_NAME_CALLBACK_CANCEL = "interrompiTiChiamiamoNoi"
        const val BUTTON_NAME_BOOK_OFFICE_CONTINUE = "continuaPrenotaSportello"
        const val BUTTON_NAME_BOOK_OFFICE_CANCEL = "interrompiPrenotaSportello"
        const val BUTTON_NAME_MAKE_REPORT_CONTINUE = "continuaInviaUnaSegnalazione"
        const val BUTTON_NAME_MAKE_REPORT_CANCEL = "interrompiInviaUnaSegnalazione"
        const val BUTTON_NAME_REQUEST_CONTINUE = "continuaRichiediAssistenza"
        const val BUTTON_NAME_REQUEST_CANCEL = "interrompiRichiediAssistenza"
        const val BUTTON_NAME_ENVIRONMENT_INFO_REQUEST_CONTINUE =
            "continuaRichiestaInformazioniAmbientali"
        const val BUTTON_NAME_ENVIRONMENT_INFO_REQUEST_CANCEL =
            "interrompiRichiestaInformazioniAmbientali"
        const val BUTTON_NAME_ENVIRONMENT_REQUEST_CONTINUE = "continuaReclamiAmbientali"
        const val BUTTON_NAME_ENVIRONMENT_REQUEST_CANCEL = "interrompiReclamiAmbientali"
        const val BUTTON_NAME_ENVIRONMENT_RECTIFICATION_CONTINUE = "continuaRettifiche"
        const val BUTTON_NAME_ENVIRONMENT_RECTIFICATION_CANCEL = "interrompiRettifiche"
        const val BUTTON_NAME_OPEN_TRANSACTION_TICKET_TAP =
            "apriDettaglioBigliettoTransazione"

        const val BUTTON_NAME_CONTACT_US_WHATSAPP =
            "scriviciSuWhatsApp"

        const val BUTTON_NAME_OPEN_RIFIUTOLOGO_APP =
            "VaiAlRifiutologo"

        const val BUTTON_NAME_CALLBACK_ABORT =
            "annullaTiChiamiamoNoi"

        const val BUTTON_NAME_DELETE_BOOK_TAP =
            "cancellaPrenotazione"

        const val BUTTON_NAME_ABORT_DELETE_BOOK_TAP =
            "annullaCancellaPrenotazione"

        const val BUTTON_NAME_CONFIRM_DELETE_BOOK_TAP =
            "confermaCancellaPrenotazione"

        const val BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_TIME =
            "presaVisioneWhatsAppFuoriOrario"

        const val BUTTON_NAME_WHATSAPP_ACCEPT_INFO_OUT_OF_DAYS =
            "presaVisioneWhatsAppNonDisponibile"

        /**
         * The only link name here, used by GeneralConditionsLinkTap.
         */
        const val LINK_TAP_NAME_GENERAL_CONDITIONS = "informativa"

        const val BUTTON_NAME_REQUESTS = "richiesteEPrenotazioni"
        const val BUTTON_NAME_REQUEST_ASSISTANCE = "richiediAssistenza"
        const val BUTTON_NAME_MAKE_REPORT = "faiUnaSegnalazione"

        /**
         * Exact ids compared against SupportCategory.id by EnvironmentButtonTap and
         * EnvironmentCompilationEvent, so changing one value changes both mappings.
         */
        const val CATEGORY_ENVIRONMENT_INFO_REQUEST = "richiesta-info-ambientali"
        const val CATEGORY_ENVIRONMENT_COMPLAINTS = "reclami-ambientali"
        const val CATEGORY_ENVIRONMENT_RECTIFICATIONS = "rettifiche-ambientali"

        /**
         * Builds a new formatter on every call. The pattern prints a zero-padded day and month and
         * a four-digit year, so day 5 of month 3 begins 05/03/.
         */
        fun LocalDateTime.formatToDDMMYYYY(): String {
            val formatter = DateTimeFormatter.ofPattern(
                "dd/MM/yyyy",
                Locale.getDefault()
            )

            // atZone attaches the Rome zone without shifting the local fields, so the printed date
            // is the LocalDateTime's own day.
            return atZone(TimeZone.getTimeZone("Europe/Rome").toZoneId()).format(formatter)
        }

        /**
         * Same approach as formatToDDMMYYYY with a 24-hour pattern: 14:07 stays 14:07 and 9:05
         * prints as 09:05.
         */
        fun LocalDateTime.formatToHHmm(): String {
            val formatter = DateTimeFormatter.ofPattern(
                "HH:mm",
                Locale.getDefault()
            )

            // A local time inside Rome's spring-forward gap is moved later by the gap length when
            // the zone is attached, so 02:30 on that night would print as 03:30. All other times
            // print unchanged.
            return atZone(TimeZone.getTimeZone("Europe/Rome").toZoneId()).format(formatter)
        }
    }
}
