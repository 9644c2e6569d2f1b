/*
 * Stores BookingTypViewModel's qualified name as the binds module's lazy key, next to a field of
 * that type.
 */
package it.eldato.app.presentation.support.requestSupport.office;

public final class BookingTypViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BookingTypViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel";
}
