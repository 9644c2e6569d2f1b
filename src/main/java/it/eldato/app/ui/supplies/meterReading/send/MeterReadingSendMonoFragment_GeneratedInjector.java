/*
 * Hilt entry point installed in FragmentComponent whose one method injects the dependencies of a
 * MeterReadingSendMonoFragment; @OriginatingElement links this interface to that fragment class.
 */
package it.eldato.app.ui.supplies.meterReading.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MeterReadingSendMonoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MeterReadingSendMonoFragment_GeneratedInjector {
  void injectMeterReadingSendMonoFragment(MeterReadingSendMonoFragment meterReadingSendMonoFragment);
}
