/*
 * Gives the bind entry's class key as a string, which must follow the view model's fully qualified
 * name if the class moves.
 */
package it.eldato.app.presentation.referral;

public final class ReferralNotEligibleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReferralNotEligibleViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.referral.ReferralNotEligibleViewModel";
}
