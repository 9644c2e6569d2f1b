/*
 * Holds the fully qualified class name that serves as the lazy map key for the binds entry, and a
 * field whose type keeps ContractsCeasedViewModel referenced.
 */
package it.eldato.app.presentation.documents.contractCeased;

public final class ContractsCeasedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.documents.contractCeased.ContractsCeasedViewModel";

  static ContractsCeasedViewModel keepFieldType;
}
