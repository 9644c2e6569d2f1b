package it.eldato.app.presentation.supplies.consumption.main;

/**
 * A class to provide a String key for a {@link ViewModel} to use with {@link
 * dagger.multibindings.IntoMap}.
 */
public final class SupplyConsumptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type referenced so shrinking does not strip or rename it. Never assigned.
   */
  static SupplyConsumptionViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, identical to the binds-side key.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel";
}
