/*
 * Hilt entry point installed in FragmentComponent whose only method performs member injection on a
 * SupportBookingDetailFragment; @OriginatingElement links this interface to that fragment class.
 */
package it.eldato.app.ui.support.requestList.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportBookingDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportBookingDetailFragment_GeneratedInjector {
  void injectSupportBookingDetailFragment(
      SupportBookingDetailFragment supportBookingDetailFragment);
}
