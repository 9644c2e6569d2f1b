/*
 * Holds the class-name string that serves as the lazy key for the KeyModule map entry. It matches
 * the BindsModule key so the two entries line up.
 */
package it.eldato.app.presentation.home.client.postmvpH2gHomeCards;

public final class Widget2GConsumptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.postmvpH2gHomeCards.Widget2GConsumptionsViewModel";

  static Widget2GConsumptionsViewModel keepFieldType;
}
