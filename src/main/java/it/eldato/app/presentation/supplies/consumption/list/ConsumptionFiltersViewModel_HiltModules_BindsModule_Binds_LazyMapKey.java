/*
 * Keeps the fully qualified name of ConsumptionFiltersViewModel as the lazy class key string used
 * by the BindsModule map entry.
 */
package it.eldato.app.presentation.supplies.consumption.list;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionFiltersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel";

  static ConsumptionFiltersViewModel keepFieldType;
}
