/*
 * Holds the lazy class key for the BindsModule map entry as a fully qualified class name string,
 * next to a field typed with the view model class.
 */
package it.eldato.app.presentation.advice;

public final class AdviceOverlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AdviceOverlayViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.advice.AdviceOverlayViewModel";
}
