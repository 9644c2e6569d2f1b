/*
 * Holds the fully qualified class name used as the binds-module lazy map key, and a static field
 * typed as that class.
 */
package it.eldato.app.presentation.documents.activation.estimations;

public final class EstimationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.activation.estimations.EstimationsViewModel";

  // Class referenced by the lazy key
  static EstimationsViewModel keepFieldType;
}
