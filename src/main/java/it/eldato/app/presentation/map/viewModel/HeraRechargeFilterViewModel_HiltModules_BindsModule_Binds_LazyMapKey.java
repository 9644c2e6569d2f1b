/*
 * Lazy key string for the BindsModule entry. It must equal HeraRechargeFilterViewModel's fully
 * qualified class name.
 */
package it.eldato.app.presentation.map.viewModel;

public final class HeraRechargeFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HeraRechargeFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.HeraRechargeFilterViewModel";
}
