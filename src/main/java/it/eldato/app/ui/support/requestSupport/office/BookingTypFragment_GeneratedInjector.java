/*
 * Hilt entry point in FragmentComponent; its single method injects the dependencies of a
 * BookingTypFragment, and @OriginatingElement records that fragment as this interface's class.
 */
package it.eldato.app.ui.support.requestSupport.office;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookingTypFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BookingTypFragment_GeneratedInjector {
  void injectBookingTypFragment(BookingTypFragment bookingTypFragment);
}
