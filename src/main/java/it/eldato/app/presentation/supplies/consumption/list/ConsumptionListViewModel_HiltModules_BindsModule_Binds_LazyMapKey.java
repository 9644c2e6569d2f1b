/*
 * Holds the fully qualified name of ConsumptionListViewModel as the lazy class key string for the
 * BindsModule map entry.
 */
package it.eldato.app.presentation.supplies.consumption.list;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.list.ConsumptionListViewModel";

  static ConsumptionListViewModel keepFieldType;
}
