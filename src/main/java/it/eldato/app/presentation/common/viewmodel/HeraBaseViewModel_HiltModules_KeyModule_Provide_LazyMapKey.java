/*
 * Pairs the key-set entry's lazy class key, given as the full class name, with a field that keeps
 * the type referenced.
 */
package it.eldato.app.presentation.common.viewmodel;

public final class HeraBaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HeraBaseViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel";
}
