/*
 * Holds the same class name key as the BindsModule key class, here for the KeyModule entry, plus a
 * field typed as EquipmentArchiveViewModel.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

public final class EquipmentArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EquipmentArchiveViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentArchiveViewModel" ;
}
