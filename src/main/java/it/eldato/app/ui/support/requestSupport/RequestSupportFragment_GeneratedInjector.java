/*
 * Hilt entry point installed in FragmentComponent whose single method performs member injection on
 * a RequestSupportFragment; @OriginatingElement ties the interface to that fragment class.
 */
package it.eldato.app.ui.support.requestSupport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestSupportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestSupportFragment_GeneratedInjector {
  void injectRequestSupportFragment(RequestSupportFragment requestSupportFragment);
}
