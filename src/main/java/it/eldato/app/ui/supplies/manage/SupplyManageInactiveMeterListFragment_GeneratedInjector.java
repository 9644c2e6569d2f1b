/*
 * Hilt entry point in FragmentComponent; its single method performs member injection on a
 * SupplyManageInactiveMeterListFragment, and @OriginatingElement names that fragment as the class
 * this interface serves.
 */
package it.eldato.app.ui.supplies.manage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyManageInactiveMeterListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyManageInactiveMeterListFragment_GeneratedInjector {
  void injectSupplyManageInactiveMeterListFragment(
      SupplyManageInactiveMeterListFragment supplyManageInactiveMeterListFragment);
}
