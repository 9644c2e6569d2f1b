package it.eldato.app.presentation.notifications;

/**
 * A class to disambiguate shared key variables across compilation units.
 */
public final class NotificationManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of NotificationManageViewModel, or the lazy key will not
   * match it.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.notifications.NotificationManageViewModel";

  static NotificationManageViewModel keepFieldType;
}
