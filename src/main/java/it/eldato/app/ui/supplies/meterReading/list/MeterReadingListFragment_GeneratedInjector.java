/*
 * Hilt entry point in FragmentComponent; its one method performs member injection on a
 * MeterReadingListFragment, and @OriginatingElement records that fragment as this interface's
 * class.
 */
package it.eldato.app.ui.supplies.meterReading.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MeterReadingListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MeterReadingListFragment_GeneratedInjector {
  void injectMeterReadingListFragment(MeterReadingListFragment meterReadingListFragment);
}
