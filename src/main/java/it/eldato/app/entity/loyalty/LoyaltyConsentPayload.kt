package it.eldato.app.entity.loyalty

import com.ey.utils.datavalidator.TrueValidator

/**
 * Each flag has a matching validator in the companion object.
 */
data class LoyaltyConsentPayload(
    val isGeneralConditionsAccepted: Boolean,
    val isPrizeRulesConsentAccepted: Boolean,
    val isPrivacyConsentAccepted: Boolean
) {

  /**
   * All three validators return TrueValidator, exposed through getters rather than stored fields.
   */
  companion object {

    /** Validator for the [isGeneralConditionsAccepted] consent. */
    val generalConditionsValidator
      get() = TrueValidator

    /** Validator for the [isPrizeRulesConsentAccepted] consent. */
    val prizeRulesValidator
      get() = TrueValidator

    /** Validator for the [isPrivacyConsentAccepted] consent. */
    val privacyConsentsValidator
      get() = TrueValidator
  }
}
