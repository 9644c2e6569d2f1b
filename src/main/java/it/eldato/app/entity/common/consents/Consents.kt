package it.eldato.app.entity.common.consents

/**
 * @property general generalConsent
 * @property approval approvationConsent
 * @property privacy data privacyConsent
 * @property commercial commCommercialConsent, can be null
 * @property profiling commProfilingConsent, can be null
 */
data class Consents(
    val general: Boolean,
    val approval: Boolean,
    val privacy: Boolean,
    val commercial: Boolean?,
    val profiling: Boolean?
)
