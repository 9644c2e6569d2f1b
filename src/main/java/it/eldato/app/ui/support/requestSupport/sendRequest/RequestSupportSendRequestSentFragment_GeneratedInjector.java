/*
 * Hilt entry point in FragmentComponent; its one method injects the dependencies of a
 * RequestSupportSendRequestSentFragment, and @OriginatingElement names that fragment as the class
 * this interface belongs to.
 */
package it.eldato.app.ui.support.requestSupport.sendRequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestSupportSendRequestSentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestSupportSendRequestSentFragment_GeneratedInjector {
  void injectRequestSupportSendRequestSentFragment(
      RequestSupportSendRequestSentFragment requestSupportSendRequestSentFragment);
}
