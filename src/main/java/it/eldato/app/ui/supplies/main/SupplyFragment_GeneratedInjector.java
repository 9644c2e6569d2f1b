/*
 * Hilt entry point in FragmentComponent; its only method injects a SupplyFragment's dependencies,
 * and @OriginatingElement records SupplyFragment as the class it serves.
 */
package it.eldato.app.ui.supplies.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyFragment_GeneratedInjector {
  void injectSupplyFragment(SupplyFragment supplyFragment);
}
