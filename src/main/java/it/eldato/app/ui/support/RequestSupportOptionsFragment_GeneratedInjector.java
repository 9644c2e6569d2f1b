/*
 * Hilt entry point installed in FragmentComponent whose single method injects the dependencies of
 * a RequestSupportOptionsFragment; @OriginatingElement links the interface to that fragment class.
 */
package it.eldato.app.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestSupportOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestSupportOptionsFragment_GeneratedInjector {
  void injectRequestSupportOptionsFragment(
      RequestSupportOptionsFragment requestSupportOptionsFragment);
}
