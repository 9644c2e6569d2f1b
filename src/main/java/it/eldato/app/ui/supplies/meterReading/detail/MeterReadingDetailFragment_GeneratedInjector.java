/*
 * Hilt entry point installed in FragmentComponent whose only method injects the dependencies of a
 * MeterReadingDetailFragment; @OriginatingElement links this interface to that fragment class.
 */
package it.eldato.app.ui.supplies.meterReading.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MeterReadingDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MeterReadingDetailFragment_GeneratedInjector {
  void injectMeterReadingDetailFragment(MeterReadingDetailFragment meterReadingDetailFragment);
}
