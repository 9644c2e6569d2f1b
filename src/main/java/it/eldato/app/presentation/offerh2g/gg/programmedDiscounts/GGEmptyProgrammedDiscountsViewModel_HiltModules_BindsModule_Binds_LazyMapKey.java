/*
 * Holds the view model's fully qualified name for the BindsModule lazy class key, and the static
 * field keeps the type referenced.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

public final class GGEmptyProgrammedDiscountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GGEmptyProgrammedDiscountsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel";
}
