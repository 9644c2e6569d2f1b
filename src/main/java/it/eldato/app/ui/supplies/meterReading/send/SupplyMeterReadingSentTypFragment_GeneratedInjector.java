/*
 * Hilt entry point installed in FragmentComponent whose only method injects the dependencies of a
 * SupplyMeterReadingSentTypFragment; @OriginatingElement ties this interface back to that fragment
 * class.
 */
package it.eldato.app.ui.supplies.meterReading.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyMeterReadingSentTypFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyMeterReadingSentTypFragment_GeneratedInjector {
  void injectSupplyMeterReadingSentTypFragment(
      SupplyMeterReadingSentTypFragment supplyMeterReadingSentTypFragment);
}
