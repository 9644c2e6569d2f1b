/*
 * Holds the view model's fully qualified name for the KeyModule lazy class key, and the static
 * field keeps the type referenced.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

public final class GGProgrammedDiscountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GGProgrammedDiscountsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel";
}
