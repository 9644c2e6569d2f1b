package it.eldato.app.entity.common.consentcontent

/**
 * Displayable content for Consents
 *
 * @property type Consent type
 * @property isMandatory True when the consent is mandatory
 * @property title Consent title
 * @property content Consent text body
 */
data class ConsentContent(
    val type: ConsentType,
    val isMandatory: Boolean,
    val title: CharSequence,
    val content: CharSequence
)
