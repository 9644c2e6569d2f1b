package it.eldato.app.entity.common.consents

/**
 * Login carries only privacy and general; Account carries only commercial and profiling, both
 * nullable.
 */
sealed interface ConsentsUpdatePayload {

    /**
     * @property privacy data privacyConsent
     * @property general generalConsent
     */
    data class Login(val privacy: Boolean, val general: Boolean) : ConsentsUpdatePayload

    /**
     * @property commercial commCommercialConsent
     * @property profiling commProfilingConsent
     */
    data class Account(val commercial: Boolean?, val profiling: Boolean?) : ConsentsUpdatePayload
}
