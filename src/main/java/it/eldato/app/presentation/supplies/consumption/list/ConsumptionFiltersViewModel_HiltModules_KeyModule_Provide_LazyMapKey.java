/*
 * Keeps the fully qualified name of ConsumptionFiltersViewModel as the lazy class key string for
 * the KeyModule map entry.
 */
package it.eldato.app.presentation.supplies.consumption.list;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel";

  static ConsumptionFiltersViewModel keepFieldType;
}
