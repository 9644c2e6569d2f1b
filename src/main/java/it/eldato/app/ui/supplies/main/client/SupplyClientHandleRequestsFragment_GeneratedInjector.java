/*
 * Hilt entry point in FragmentComponent; its single method performs member injection on a
 * SupplyClientHandleRequestsFragment, and @OriginatingElement records that fragment as the class
 * this interface serves.
 */
package it.eldato.app.ui.supplies.main.client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyClientHandleRequestsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyClientHandleRequestsFragment_GeneratedInjector {
  void injectSupplyClientHandleRequestsFragment(
      SupplyClientHandleRequestsFragment supplyClientHandleRequestsFragment);
}
