/*
 * Single-method contract that hands an implementer a FixBarGrafico2 and returns nothing.
 */
package it.eldato.app.ui.fixVarMonthlyConsumption;

public interface FixBarGrafico2_GeneratedInjector {
  void injectFixBarGrafico2(FixBarGrafico2 fixBarGrafico2);
}
