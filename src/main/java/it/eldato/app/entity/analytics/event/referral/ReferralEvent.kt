/*
 * Declares referral analytics events nested under ReferralEvent. Six tap events are singleton
 * objects, and each one hands a fixed name from the private companion to
 * AnalyticsButtonClickEvent. One selection event carries the chosen profile.
 */
package it.eldato.app.entity.analytics.event.referral

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

sealed interface ReferralEvent {

    /**
     * This is a plain class rather than a data class, and profile is only a constructor parameter,
     * not a property, so its value is kept only in the inherited data.
     */
    class SelectProfile(profile: String) :
        AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {

        init {
            // For example, SelectProfile("A") stores "A" under the "bp" key.
            data[PARAM_PROFILE] = profile
        }

        private companion object {
            const val PARAM_PROFILE = "bp"
            const val PARAM_SELECTION_NAME = "selezionaProfilo"
        }
    }

    data object ReferralNotificationTap : AnalyticsButtonClickEvent(REFERRAL_NOTIFICATION_TAP)

    data object ReferralInviteFriendTap : AnalyticsButtonClickEvent(REFERRAL_INVITE_FRIEND)

    data object ReferralBonusTap : AnalyticsButtonClickEvent(REFERRAL_BONUS_TAP)

    data object ReferralBannerTap : AnalyticsButtonClickEvent(REFERRAL_BANNER_TAP)

    data object ReferralCopyCodeTap : AnalyticsButtonClickEvent(REFERRAL_COPY_CODE_TAP)

    data object ReferralShareCodeTap : AnalyticsButtonClickEvent(REFERRAL_SHARE_CODE_TAP)

    private companion object {
        const val REFERRAL_INVITE_FRIEND = "tapInvitaUnAmico"
        const val REFERRAL_NOTIFICATION_TAP = "tapNotificaMGM"
        const val REFERRAL_BONUS_TAP = "tapBonusOttenuti"
        const val REFERRAL_BANNER_TAP = "tapPartecipaIniziativa"
        const val REFERRAL_COPY_CODE_TAP = "tapCopia"
        const val REFERRAL_SHARE_CODE_TAP = "tapCondividi"
    }
}
