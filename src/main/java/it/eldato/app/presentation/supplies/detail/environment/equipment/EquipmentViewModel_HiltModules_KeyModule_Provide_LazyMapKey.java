/*
 * Holds the KeyModule copy of the class name key for EquipmentViewModel, with a field typed as
 * that class.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

public final class EquipmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EquipmentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel" ;
}
