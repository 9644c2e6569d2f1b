/*
 * Holds the fully qualified name of ConsumptionListViewModel as the lazy class key string for the
 * KeyModule map entry.
 */
package it.eldato.app.presentation.supplies.consumption.list;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.list.ConsumptionListViewModel";

  static ConsumptionListViewModel keepFieldType;
}
