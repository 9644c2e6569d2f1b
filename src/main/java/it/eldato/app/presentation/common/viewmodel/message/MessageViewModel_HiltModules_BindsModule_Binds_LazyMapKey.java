/*
 * Holds the string form of the lazy class key for the BindsModule map entry.
 */
package it.eldato.app.presentation.common.viewmodel.message;

public final class MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MessageViewModel keepFieldType;

  /**
   * Must stay equal to MessageViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.common.viewmodel.message.MessageViewModel";
}
