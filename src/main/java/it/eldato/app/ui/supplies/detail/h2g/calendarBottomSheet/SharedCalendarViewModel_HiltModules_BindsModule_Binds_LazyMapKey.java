package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet;

/**
 * Key method for SharedCalendarViewModel.
 */
public final class SharedCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The lazy class key name for: it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
   */
  public static String lazyClassKeyName = "it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel";

  /**
   * The lazy class key type for: it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
   */
  static SharedCalendarViewModel keepFieldType;
}
