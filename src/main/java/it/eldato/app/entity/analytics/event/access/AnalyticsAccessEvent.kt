/*
 * Groups the access screen's taps as singleton button_click events, each sending a fixed button
 * name and no extras.
 */
package it.eldato.app.entity.analytics.event.access

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

sealed interface AnalyticsAccessEvent {

    private companion object {
        const val LOGIN_TAP = "vaiPaginaLogin"
        const val REGISTER_TAP = "vaiPaginaRegistrati"
        const val GUEST_REGISTER_TAP = "accediComeOspite"
    }

    /**
     * Each tap is an object, so every use shares one instance and therefore one data map.
     */
    data object LoginTap : AnalyticsButtonClickEvent(LOGIN_TAP)
    data object RegisterTap : AnalyticsButtonClickEvent(REGISTER_TAP)
    data object GuestRegisterTap : AnalyticsButtonClickEvent(GUEST_REGISTER_TAP)
}
