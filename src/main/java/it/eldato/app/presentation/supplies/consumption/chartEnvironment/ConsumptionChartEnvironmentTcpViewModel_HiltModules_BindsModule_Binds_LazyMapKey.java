/*
 * Holds, in a mutable public static string, the fully qualified name of
 * ConsumptionChartEnvironmentTcpViewModel used as the lazy class key for the BindsModule map
 * entry.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionChartEnvironmentTcpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.chartEnvironment.ConsumptionChartEnvironmentTcpViewModel";

  static ConsumptionChartEnvironmentTcpViewModel keepFieldType;
}
