package it.eldato.app.presentation.offerh2g.bd.discountDetail;

public final class BDDiscountDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so it is not stripped by the shrinker.
  static BDDiscountDetailViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, since map lookups use this string.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel";
}
