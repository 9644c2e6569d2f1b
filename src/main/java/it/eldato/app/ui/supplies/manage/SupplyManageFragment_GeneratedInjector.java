/*
 * Hilt entry point installed in FragmentComponent whose one method injects the dependencies of a
 * SupplyManageFragment; @OriginatingElement ties the interface to that fragment class.
 */
package it.eldato.app.ui.supplies.manage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyManageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyManageFragment_GeneratedInjector {
  void injectSupplyManageFragment(SupplyManageFragment supplyManageFragment);
}
