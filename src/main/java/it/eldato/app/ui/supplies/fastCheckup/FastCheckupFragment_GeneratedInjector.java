/*
 * Hilt entry point in FragmentComponent; its one method injects the dependencies of a
 * FastCheckupFragment, and @OriginatingElement ties this interface to that fragment class.
 */
package it.eldato.app.ui.supplies.fastCheckup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FastCheckupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FastCheckupFragment_GeneratedInjector {
  void injectFastCheckupFragment(FastCheckupFragment fastCheckupFragment);
}
