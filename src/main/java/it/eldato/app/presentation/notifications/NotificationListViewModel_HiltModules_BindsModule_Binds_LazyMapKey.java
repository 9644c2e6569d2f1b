package it.eldato.app.presentation.notifications;

/**
 * A class to disambiguate shared key variables across compilation units.
 */
public final class NotificationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of NotificationListViewModel, or the lazy key will not
   * match it.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.notifications.NotificationListViewModel";

  static NotificationListViewModel keepFieldType;
}
