/*
 * Gives the key-set entry's class key as a string, which must follow the view model's fully
 * qualified name.
 */
package it.eldato.app.presentation.referral;

public final class ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReferralViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.referral.ReferralViewModel";
}
