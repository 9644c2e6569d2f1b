/*
 * Key string for the KeyModule entry, kept equal to the BindsModule key and the class's full name.
 */
package it.eldato.app.presentation.map.viewModel;

public final class HeraRechargeFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HeraRechargeFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.HeraRechargeFilterViewModel";
}
