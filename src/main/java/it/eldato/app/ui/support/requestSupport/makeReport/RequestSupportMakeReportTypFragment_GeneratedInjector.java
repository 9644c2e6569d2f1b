/*
 * Hilt entry point installed in FragmentComponent whose one method performs member injection on a
 * RequestSupportMakeReportTypFragment; @OriginatingElement links this interface back to that
 * fragment class.
 */
package it.eldato.app.ui.support.requestSupport.makeReport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestSupportMakeReportTypFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestSupportMakeReportTypFragment_GeneratedInjector {
  void injectRequestSupportMakeReportTypFragment(
      RequestSupportMakeReportTypFragment requestSupportMakeReportTypFragment);
}
