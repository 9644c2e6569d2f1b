/*
 * Hilt entry point in FragmentComponent; its single method performs member injection on a
 * SupplyMeterReadingSendFragment, and @OriginatingElement records that fragment as the class this
 * interface serves.
 */
package it.eldato.app.ui.supplies.meterReading.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyMeterReadingSendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupplyMeterReadingSendFragment_GeneratedInjector {
  void injectSupplyMeterReadingSendFragment(
      SupplyMeterReadingSendFragment supplyMeterReadingSendFragment);
}
