package it.eldato.app.entity.loyalty

/**
 * Sealed, so a when over these states is exhaustive; only Enrolled carries a LoyaltyLevel.
 */
sealed interface LoyaltyProfileStatus {
  /** State when the user can enroll in the loyalty program. */
  data object Enrollable : LoyaltyProfileStatus

  /** State when the user's loyalty program is disabled. */
  data object Disabled : LoyaltyProfileStatus

  /** State when the user is enrolled in the loyalty program. */
  data class Enrolled(val level: LoyaltyLevel) : LoyaltyProfileStatus
}
