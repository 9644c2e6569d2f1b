/*
 * Stores the fully qualified name of ConsumptionChartEnvironmentTcpViewModel, in a mutable public
 * static field, as the lazy class key string for the KeyModule map entry.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionChartEnvironmentTcpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel";

  static ConsumptionChartEnvironmentTcpViewModel keepFieldType;
}
