/*
 * Hilt entry point installed in FragmentComponent whose only method performs member injection on a
 * RequestSupportRecallFragment; @OriginatingElement ties this interface to that fragment class.
 */
package it.eldato.app.ui.support.requestSupport.recall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestSupportRecallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestSupportRecallFragment_GeneratedInjector {
  void injectRequestSupportRecallFragment(
      RequestSupportRecallFragment requestSupportRecallFragment);
}
