/*
 * Holds the fully qualified class name that serves as the key-module lazy map key, with a static
 * field typed as that class.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail;

public final class ContractDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.activation.contracts.detail.ContractDetailViewModel";

  // Class referenced by the lazy key
  static ContractDetailViewModel keepFieldType;
}
