package it.eldato.app.presentation.supplies.consumption.main;

/**
 * A class to provide a String key for a {@link ViewModel} to use with {@link
 * dagger.multibindings.IntoMap}.
 */
public final class SupplyConsumptionEnvironmentTcpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced so shrinking does not strip or rename it. Never assigned.
   */
  static SupplyConsumptionEnvironmentTcpViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name exactly, since the lazy key is matched
   * by this string.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionEnvironmentTcpViewModel";
}
