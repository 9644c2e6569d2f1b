/*
 * Hilt entry point installed in FragmentComponent whose one method injects the dependencies of a
 * WallScreenUpdateFragment; @OriginatingElement ties this interface back to that fragment class.
 */
package it.eldato.app.ui.wallScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WallScreenUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WallScreenUpdateFragment_GeneratedInjector {
  void injectWallScreenUpdateFragment(WallScreenUpdateFragment wallScreenUpdateFragment);
}
