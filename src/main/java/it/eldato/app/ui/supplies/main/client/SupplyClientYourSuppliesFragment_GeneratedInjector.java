/*
 * Hilt entry point in FragmentComponent; its only method performs member injection on a
 * SupplyClientYourSuppliesFragment, and @OriginatingElement records that fragment as this
 * interface's class.
 */
package it.eldato.app.ui.supplies.main.client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyClientYourSuppliesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyClientYourSuppliesFragment_GeneratedInjector {
  void injectSupplyClientYourSuppliesFragment(
      SupplyClientYourSuppliesFragment supplyClientYourSuppliesFragment);
}
