/*
 * Holds the fully qualified class name that acts as the key-module lazy map key, and a static
 * field whose declared type is that class.
 */
package it.eldato.app.presentation.documents.activation.estimations.detail;

public final class EstimationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.activation.estimations.detail.EstimationDetailViewModel";

  // Class referenced by the lazy key
  static EstimationDetailViewModel keepFieldType;
}
