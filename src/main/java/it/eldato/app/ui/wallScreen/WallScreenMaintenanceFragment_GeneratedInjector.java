/*
 * Hilt entry point in FragmentComponent; its only method performs member injection on a
 * WallScreenMaintenanceFragment, and @OriginatingElement records that fragment as the class this
 * interface serves.
 */
package it.eldato.app.ui.wallScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WallScreenMaintenanceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WallScreenMaintenanceFragment_GeneratedInjector {
  void injectWallScreenMaintenanceFragment(
      WallScreenMaintenanceFragment wallScreenMaintenanceFragment);
}
