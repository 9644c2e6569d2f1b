/*
 * Declares one method that receives a DiaryFragmentVersusOthers to inject its dependencies.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others;

public interface DiaryFragmentVersusOthers_GeneratedInjector {
  void injectDiaryFragmentVersusOthers(DiaryFragmentVersusOthers diaryFragmentVersusOthers);
}
