/*
 * Hilt entry point installed in FragmentComponent whose one method injects the dependencies of a
 * SupplyClientFragment; @OriginatingElement links the interface to that fragment class.
 */
package it.eldato.app.ui.supplies.main.client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyClientFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyClientFragment_GeneratedInjector {
  void injectSupplyClientFragment(SupplyClientFragment supplyClientFragment);
}
