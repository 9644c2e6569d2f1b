package it.eldato.app.entity.analytics.event.notification

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

interface AnalyticsNotificationEvent {

    /** Vai alle impostazioni notifiche da un pulsante dedicato */
    data object SettingsTap : AnalyticsButtonClickEvent("vaiAdImpostazioniNotifica")

    /** Tocco sul pulsante di chiusura della notifica */
    data object DismissNotificationTap : AnalyticsButtonClickEvent("chiudiNotifica")

    /** Filtra le notifiche in base al BP selezionato */
    data class FilterByProfileTap(val clientCode: String) : AnalyticsSelectionEvent("filtraNotifichePerBP") {
        init {
            data[PARAM_BP] = clientCode
        }
    }

    /** Seleziona una delle notifiche esistenti */
    data class SelectNotificationTap(val isNotRead: Boolean, val clientCode: String) :
        AnalyticsSelectionEvent("leggiNotifica") {
        init {
            data[PARAM_BP] = clientCode
            // Status records the notification's state at the moment of the tap: an unread one
            // (isNotRead = true) sends "da leggere", a read one sends "gia letta".
            data[PARAM_NOTIFICATION_STATUS] = if (isNotRead) VALUE_NOTIFICATION_STATUS_TO_READ else VALUE_NOTIFICATION_STATUS_READ
        }

        /**
         * Private, so this key is usable only inside SelectNotificationTap.
         */
        private companion object {
            // Parametri per notifiche
            const val PARAM_NOTIFICATION_STATUS = "notification_status"
        }
    }

    /** Filtra le notifiche in base alla data selezionata */
    sealed class FilterByPeriodTap : AnalyticsSelectionEvent("filtraNotifichePerPeriodo") {
        /**
         * Each period is a singleton that writes its own value under "time_selected" once, on
         * first use, while all three share one event name.
         */
        data object All : FilterByPeriodTap() {
            init {
                data[PARAM_TIME_SELECTED] = VALUE_TIME_SELECTED_ALL
            }
        }

        data object LastMonth : FilterByPeriodTap() {
            init {
                data[PARAM_TIME_SELECTED] = VALUE_TIME_SELECTED_LAST_MONTH
            }
        }

        data object LastYear : FilterByPeriodTap() {
            init {
                data[PARAM_TIME_SELECTED] = VALUE_TIME_SELECTED_LAST_YEAR
            }
        }

        private companion object {
            const val PARAM_TIME_SELECTED = "time_selected"
        }
    }

    companion object {
        /**
         * Shared by FilterByProfileTap and SelectNotificationTap, so both report the client code
         * under the same key.
         */
        const val PARAM_BP = "bp"

        // Valori per parametri notifiche
        const val VALUE_NOTIFICATION_STATUS_TO_READ = "da leggere"
        const val VALUE_NOTIFICATION_STATUS_READ = "gia letta"

        // Valori per il parametro "time_selected" del filtro per data delle notifiche
        const val VALUE_TIME_SELECTED_ALL = "tutti"
        const val VALUE_TIME_SELECTED_LAST_MONTH = "ultimo mese"
        const val VALUE_TIME_SELECTED_LAST_YEAR = "ultimo anno"
    }
}
