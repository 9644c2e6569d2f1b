package it.eldato.app.presentation.common.viewmodel.supply.header;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class Hera2GConsumptionHeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field is never read. Its type keeps the view model class referenced next to the string
   * key.
   */
  static Hera2GConsumptionHeaderViewModel keepFieldType;

  /**
   * This must equal the class's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.common.viewmodel.supply.header.Hera2GConsumptionHeaderViewModel";
}
