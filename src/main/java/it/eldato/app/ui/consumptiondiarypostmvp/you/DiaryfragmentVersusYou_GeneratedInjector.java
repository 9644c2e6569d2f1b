/*
 * Declares one method that receives a DiaryfragmentVersusYou to inject its dependencies.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you;

public interface DiaryfragmentVersusYou_GeneratedInjector {
  void injectDiaryfragmentVersusYou(DiaryfragmentVersusYou diaryfragmentVersusYou);
}
