/*
 * Pairs KeyModule's lazy class key with the view model's fully qualified name and keeps a static
 * field typed with that class.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount;

public final class BDEditProgrammedDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BDEditProgrammedDiscountViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountViewModel";
}
