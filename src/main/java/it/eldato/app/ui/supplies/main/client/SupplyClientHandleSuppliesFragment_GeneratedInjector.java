/*
 * Hilt entry point installed in FragmentComponent whose only method injects the dependencies of a
 * SupplyClientHandleSuppliesFragment; @OriginatingElement ties this interface back to that
 * fragment class.
 */
package it.eldato.app.ui.supplies.main.client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyClientHandleSuppliesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyClientHandleSuppliesFragment_GeneratedInjector {
  void injectSupplyClientHandleSuppliesFragment(
      SupplyClientHandleSuppliesFragment supplyClientHandleSuppliesFragment);
}
