/*
 * Hilt entry point in FragmentComponent; its one method performs member injection on a
 * SupplyClientNextInstallmentFragment, and @OriginatingElement names that fragment as the class
 * this interface belongs to.
 */
package it.eldato.app.ui.supplies.main.client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyClientNextInstallmentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyClientNextInstallmentFragment_GeneratedInjector {
  void injectSupplyClientNextInstallmentFragment(
      SupplyClientNextInstallmentFragment supplyClientNextInstallmentFragment);
}
