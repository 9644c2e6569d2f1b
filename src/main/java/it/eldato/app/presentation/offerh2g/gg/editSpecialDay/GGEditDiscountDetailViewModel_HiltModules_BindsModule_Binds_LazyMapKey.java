package it.eldato.app.presentation.offerh2g.gg.editSpecialDay;

/**
 * lazyClassKeyName must equal the view model's fully qualified name for map lookups to match.
 */
public final class GGEditDiscountDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model class.
  static GGEditDiscountDetailViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel";
}
