/*
 * Declares one method that receives a ConsumptionDiaryReportFragment so its dependencies can be
 * injected.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.report;

public interface ConsumptionDiaryReportFragment_GeneratedInjector {
  void injectConsumptionDiaryReportFragment(
      ConsumptionDiaryReportFragment consumptionDiaryReportFragment);
}
