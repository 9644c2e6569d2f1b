/*
 * Hilt entry point installed in FragmentComponent whose one method performs member injection on a
 * ReservationListFiltersBottomSheet; @OriginatingElement ties this interface back to that bottom
 * sheet class.
 */
package it.eldato.app.ui.support.requestList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReservationListFiltersBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReservationListFiltersBottomSheet_GeneratedInjector {
  void injectReservationListFiltersBottomSheet(
      ReservationListFiltersBottomSheet reservationListFiltersBottomSheet);
}
