/*
 * Holds the BindsModule map key as a string, which must equal the view model's fully qualified
 * class name exactly.
 */
package it.eldato.app.presentation.support.requestSupport.sendRequest;

public final class RequestSupportSendRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RequestSupportSendRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.sendRequest.RequestSupportSendRequestViewModel";
}
