/*
 * Models the result of checking each support channel as a closed hierarchy. Chat carries only a
 * URL, while call-me-back and WhatsApp each split into enabled, disabled and extended variants.
 * Disabled variants carry a SupportDisabledReason.
 */
package it.eldato.app.entity.support

sealed interface SupportOptionCheck {

    /**
     * Not a SupportOptionCheck itself; it is the opening-hours entry used by
     * SupportDisabledReason.OutOfTime, with times kept as plain strings.
     */
    data class Day(
        val label: String,
        val isOpen: Boolean,
        val startTime: String,
        val endTime: String,
        val isOpenH24: Boolean
    )

    data class Chat(
        val url: String
    ) : SupportOptionCheck

    /**
     * Every variant exposes the privacy label and URL, so callers can show them without matching
     * the variant first.
     */
    sealed interface CallMeBack : SupportOptionCheck {
        val privacyLabel: CharSequence
        val privacyUrl: String

        data class Enabled(
            override val privacyLabel: CharSequence,
            override val privacyUrl: String
        ) : CallMeBack

        data class Disabled(
            val disabledReason: SupportDisabledReason,
            override val privacyLabel: CharSequence,
            override val privacyUrl: String
        ) : CallMeBack

        data class Extended(
            val extendedMessage: String,
            override val privacyLabel: CharSequence,
            override val privacyUrl: String
        ) : CallMeBack
    }

    sealed interface WhatsApp : SupportOptionCheck {

        data class Disabled(val disabledReason: SupportDisabledReason) : WhatsApp

        /**
         * Shared by Enabled and Extended but not Disabled, so the variants with a number and
         * message can be handled together.
         */
        sealed interface Contactable : WhatsApp {
            val whatsAppPhoneNumber: String
            val messageText: String
        }

        data class Enabled(
            override val whatsAppPhoneNumber: String,
            override val messageText: String
        ) : WhatsApp, Contactable

        data class Extended(
            override val whatsAppPhoneNumber: String,
            override val messageText: String,
            val extendedMessage: String
        ) : WhatsApp, Contactable
    }
}
