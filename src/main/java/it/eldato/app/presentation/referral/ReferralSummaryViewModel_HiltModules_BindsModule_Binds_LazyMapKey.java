/*
 * Gives the bind entry's class key as a string, which must follow the view model's fully qualified
 * name.
 */
package it.eldato.app.presentation.referral;

public final class ReferralSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReferralSummaryViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.referral.ReferralSummaryViewModel";
}
