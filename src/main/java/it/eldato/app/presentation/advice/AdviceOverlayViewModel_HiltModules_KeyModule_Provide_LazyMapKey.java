/*
 * Holds the lazy class key for the KeyModule map entry, with the same name string as the
 * BindsModule entry.
 */
package it.eldato.app.presentation.advice;

public final class AdviceOverlayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdviceOverlayViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.advice.AdviceOverlayViewModel";
}
