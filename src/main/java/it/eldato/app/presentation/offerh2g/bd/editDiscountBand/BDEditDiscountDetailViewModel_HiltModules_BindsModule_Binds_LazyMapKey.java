package it.eldato.app.presentation.offerh2g.bd.editDiscountBand;

public final class BDEditDiscountDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so it is not stripped by the shrinker.
  static BDEditDiscountDetailViewModel keepFieldType;

  /**
   * Must equal the edit view model's fully qualified class name, since map lookups use this
   * string.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.bd.editDiscountBand.BDEditDiscountDetailViewModel";
}
