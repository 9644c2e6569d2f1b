/*
 * Holds the fully qualified class name used as the key-module lazy map key, with a static field
 * typed as that class.
 */
package it.eldato.app.presentation.documents.activation.estimations;

public final class EstimationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.activation.estimations.EstimationsViewModel";

  // Class referenced by the lazy key
  static EstimationsViewModel keepFieldType;
}
