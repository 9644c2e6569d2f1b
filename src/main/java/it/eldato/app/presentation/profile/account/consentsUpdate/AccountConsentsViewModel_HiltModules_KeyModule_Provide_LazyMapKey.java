/*
 * Keeps the key-set entry's class name as a string, plus a field of type AccountConsentsViewModel
 * that keeps that type referenced.
 */
package it.eldato.app.presentation.profile.account.consentsUpdate;

public final class AccountConsentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.consentsUpdate.AccountConsentsViewModel";

  static AccountConsentsViewModel keepFieldType;
}
