/*
 * Keeps the class name string that serves as BindsModule's lazy key for EquipmentViewModel, next
 * to a field typed as that class.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

public final class EquipmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EquipmentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel" ;
}
