/*
 * Holds the view model's fully qualified class name as the string key for the key-module set
 * entry.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts;

public final class BDEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel";
  static BDEmptyProgrammedDiscountsViewModel keepFieldType;
}
