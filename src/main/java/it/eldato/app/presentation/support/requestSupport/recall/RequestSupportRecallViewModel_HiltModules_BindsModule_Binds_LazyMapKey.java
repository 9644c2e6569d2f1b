/*
 * Holds the BindsModule map key as a string, which must equal the view model's fully qualified
 * class name.
 */
package it.eldato.app.presentation.support.requestSupport.recall;

public final class RequestSupportRecallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RequestSupportRecallViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.recall.RequestSupportRecallViewModel";
}
