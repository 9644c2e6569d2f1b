/*
 * Declares one method that accepts a ConsumptionDiaryFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.consumptionDiary;

public interface ConsumptionDiaryFragment_GeneratedInjector {
  void injectConsumptionDiaryFragment(ConsumptionDiaryFragment consumptionDiaryFragment);
}
