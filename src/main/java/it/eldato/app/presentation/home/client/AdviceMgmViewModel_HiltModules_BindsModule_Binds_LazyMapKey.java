/*
 * Keeps the fully qualified name used as the lazy class key for AdviceMgmViewModel's ViewModel map
 * entry.
 */
package it.eldato.app.presentation.home.client;

public final class AdviceMgmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.AdviceMgmViewModel";

  static AdviceMgmViewModel keepFieldType;
}
