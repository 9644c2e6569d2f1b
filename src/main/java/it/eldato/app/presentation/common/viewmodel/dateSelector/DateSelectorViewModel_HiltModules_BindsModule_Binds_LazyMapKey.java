/*
 * Names the class used as the lazy map key for the BindsModule entry, as a string instead of a
 * class reference.
 */
package it.eldato.app.presentation.common.viewmodel.dateSelector;

public final class DateSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DateSelectorViewModel keepFieldType;

  /**
   * Must equal DateSelectorViewModel's fully qualified name, or the key will not match the class.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel";
}
