/*
 * Pairs the view model's class name, as text, with a field typed as that class.
 */
package it.eldato.app.presentation.support;

public final class RequestSupportOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.RequestSupportOptionsViewModel";

  static RequestSupportOptionsViewModel keepFieldType;

}
