/*
 * Holds the lazy class key for the KeyModule entry, with the same name string as the BindsModule
 * entry.
 */
package it.eldato.app.presentation.advice;

public final class AdviceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdviceViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.advice.AdviceViewModel";
}
