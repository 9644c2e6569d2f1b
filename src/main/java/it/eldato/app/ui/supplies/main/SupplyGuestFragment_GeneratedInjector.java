/*
 * Hilt entry point installed in FragmentComponent whose one method injects the dependencies of a
 * SupplyGuestFragment; @OriginatingElement ties the interface to that fragment class.
 */
package it.eldato.app.ui.supplies.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyGuestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyGuestFragment_GeneratedInjector {
  void injectSupplyGuestFragment(SupplyGuestFragment supplyGuestFragment);
}
