/*
 * Declares a single injection entry point that receives a CalcolaRisparmioFragment.
 */
package com.example.flusso_calcolatrice_;

public interface CalcolaRisparmioFragment_GeneratedInjector {
  void injectCalcolaRisparmioFragment(CalcolaRisparmioFragment calcolaRisparmioFragment);
}
