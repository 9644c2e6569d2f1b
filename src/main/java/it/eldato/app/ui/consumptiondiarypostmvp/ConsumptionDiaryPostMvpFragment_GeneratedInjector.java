/*
 * Declares one method that receives a ConsumptionDiaryPostMvpFragment so its dependencies can be
 * injected.
 */
package it.eldato.app.ui.consumptiondiarypostmvp;

public interface ConsumptionDiaryPostMvpFragment_GeneratedInjector {
  void injectConsumptionDiaryPostMvpFragment(
      ConsumptionDiaryPostMvpFragment consumptionDiaryPostMvpFragment);
}
