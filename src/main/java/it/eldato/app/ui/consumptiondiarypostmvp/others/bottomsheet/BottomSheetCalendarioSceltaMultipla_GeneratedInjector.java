/*
 * Declares one method that receives a BottomSheetCalendarioSceltaMultipla instance so that its
 * dependencies can be injected.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet;

public interface BottomSheetCalendarioSceltaMultipla_GeneratedInjector {
  void injectBottomSheetCalendarioSceltaMultipla(
      BottomSheetCalendarioSceltaMultipla bottomSheetCalendarioSceltaMultipla);
}
