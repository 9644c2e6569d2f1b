package it.eldato.app.presentation.consumptiondiarypostmvp.report;

public final class ConsumptionDiaryReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field is never assigned. It only ties this class to ConsumptionDiaryReportViewModel
   * through its declared type.
   */
  static ConsumptionDiaryReportViewModel keepFieldType;

  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel";
}
