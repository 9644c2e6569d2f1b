/*
 * Hilt entry point in FragmentComponent; its single method performs member injection on a
 * SupplyProspectFragment, and @OriginatingElement names SupplyProspectFragment as the class this
 * interface belongs to.
 */
package it.eldato.app.ui.supplies.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyProspectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyProspectFragment_GeneratedInjector {
  void injectSupplyProspectFragment(SupplyProspectFragment supplyProspectFragment);
}
