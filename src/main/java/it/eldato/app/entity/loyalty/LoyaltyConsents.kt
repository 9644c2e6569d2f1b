/*
 * Groups title and description text for the general, prize-rules and privacy consents.
 */
package it.eldato.app.entity.loyalty

data class LoyaltyConsents(val general: Consent, val prizeRules: Consent, val privacy: Consent) {

  data class Consent(val title: CharSequence, val description: CharSequence)
}
