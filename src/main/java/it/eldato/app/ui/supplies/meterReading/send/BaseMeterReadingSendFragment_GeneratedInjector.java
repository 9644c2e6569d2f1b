/*
 * Hilt entry point installed in FragmentComponent whose single method injects the dependencies of
 * a BaseMeterReadingSendFragment; @OriginatingElement ties the interface back to that fragment
 * class.
 */
package it.eldato.app.ui.supplies.meterReading.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseMeterReadingSendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseMeterReadingSendFragment_GeneratedInjector {
  void injectBaseMeterReadingSendFragment(BaseMeterReadingSendFragment baseMeterReadingSendFragment);
}
