/*
 * Keeps FastCheckupViewModel's fully qualified class name as text, matching the @LazyClassKey on
 * BindsModule.binds.
 */
package it.eldato.app.presentation.supplies.fastCheckup;

public final class FastCheckupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel";

  static FastCheckupViewModel keepFieldType;
}
