package it.eldato.app.presentation.offerh2g.gg.discountDetail;

/**
 * Carries the same class name as the binds key, so both map entries line up.
 */
public final class GGDiscountDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model class.
  static GGDiscountDetailViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel";
}
