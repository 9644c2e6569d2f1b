/*
 * Hilt entry point in FragmentComponent; its single method injects the dependencies of a
 * SupportReservationListFragment, and @OriginatingElement names that fragment as the class this
 * interface serves.
 */
package it.eldato.app.ui.support.requestList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportReservationListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportReservationListFragment_GeneratedInjector {
  void injectSupportReservationListFragment(
      SupportReservationListFragment supportReservationListFragment);
}
