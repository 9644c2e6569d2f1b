/*
 * Hilt entry point installed in FragmentComponent whose single method injects a
 * WallScreenFragment's dependencies; @OriginatingElement links the interface to that fragment
 * class.
 */
package it.eldato.app.ui.wallScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WallScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WallScreenFragment_GeneratedInjector {
  void injectWallScreenFragment(WallScreenFragment wallScreenFragment);
}
