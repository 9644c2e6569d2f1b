/*
 * Hilt entry point in FragmentComponent; its only method injects the dependencies of a
 * SendEnvironmentRequestFragment, and @OriginatingElement names that fragment as the class this
 * interface serves.
 */
package it.eldato.app.ui.support.requestSupport.environment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SendEnvironmentRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendEnvironmentRequestFragment_GeneratedInjector {
  void injectSendEnvironmentRequestFragment(
      SendEnvironmentRequestFragment sendEnvironmentRequestFragment);
}
