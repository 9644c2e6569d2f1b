/*
 * Holds the class-name string behind the lazy class key of the BindsModule binding, and
 * keepFieldType references the view model type named by that string.
 */
package it.eldato.app.presentation.offerh2g.gg.programDiscount;

public final class GGProgramDiscountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GGProgramDiscountViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel";
}
