package it.eldato.app.presentation.home.prospect;

public final class WidgetAddProfileProposalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its class key name.
  static WidgetAddProfileProposalViewModel keepFieldType;

  /**
   * Must match the fully qualified class name used as the map key.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.prospect.WidgetAddProfileProposalViewModel";
}
