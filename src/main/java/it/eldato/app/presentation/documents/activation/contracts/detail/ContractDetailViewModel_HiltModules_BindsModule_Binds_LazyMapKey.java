/*
 * Holds the fully qualified class name used as the string form of the binds-module lazy map key,
 * plus a static field typed as that class.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail;

public final class ContractDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.activation.contracts.detail.ContractDetailViewModel";

  // Class referenced by the lazy key
  static ContractDetailViewModel keepFieldType;
}
