/*
 * Hilt entry point installed in FragmentComponent whose single method performs member injection on
 * a SupplyListFragment; @OriginatingElement links the interface back to that fragment class.
 */
package it.eldato.app.ui.supplies.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyListFragment_GeneratedInjector {
  void injectSupplyListFragment(SupplyListFragment supplyListFragment);
}
