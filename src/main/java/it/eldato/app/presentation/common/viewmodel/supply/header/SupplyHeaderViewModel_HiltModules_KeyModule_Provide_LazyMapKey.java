/*
 * Holds the string form of the lazy class key for the KeyModule map entry.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

public final class SupplyHeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupplyHeaderViewModel keepFieldType;

  /**
   * Must match the BindsModule key string so that both entries fall under one key.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderViewModel";
}
