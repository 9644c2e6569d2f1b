/*
 * Declares one method that accepts a ConsumptionDiarySubscribeFragment so that a Dagger component
 * can inject its members.
 */
package it.eldato.app.ui.supplies.consumptionDiary;

public interface ConsumptionDiarySubscribeFragment_GeneratedInjector {
  void injectConsumptionDiarySubscribeFragment(
      ConsumptionDiarySubscribeFragment consumptionDiarySubscribeFragment);
}
