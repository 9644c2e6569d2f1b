/*
 * Binds fragment_support_booking_detail, rooted in a NestedScrollView, to two buttons and one
 * HeraCardSupport. inflate creates the tree and passes it to bind. bind checks the three children
 * in order and returns the holder, or throws naming the first id it could not find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.support.HeraCardSupport;

public final class FragmentSupportBookingDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonAddToCalendar;

  @NonNull
  public final Button buttonDeleteBooking;

  @NonNull
  public final HeraCardSupport cardRequestReservation;

  /**
   * Private, so instances come only from bind, which sets every field to a found, non-null view.
   */
  private FragmentSupportBookingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAddToCalendar, @NonNull Button buttonDeleteBooking,
      @NonNull HeraCardSupport cardRequestReservation) {
    this.rootView = rootView;
    this.buttonAddToCalendar = buttonAddToCalendar;
    this.buttonDeleteBooking = buttonDeleteBooking;
    this.cardRequestReservation = cardRequestReservation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is joined on the next lines only when
    // attachToParent is true, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_support_booking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBookingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: with both buttons present but no cardRequestReservation, id ends as
    // R.id.cardRequestReservation and the exception message names that entry.
    missingId: {
      id = R.id.buttonAddToCalendar;
      Button buttonAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCalendar == null) {
        break missingId;
      }

      id = R.id.buttonDeleteBooking;
      Button buttonDeleteBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteBooking == null) {
        break missingId;
      }

      id = R.id.cardRequestReservation;
      HeraCardSupport cardRequestReservation = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestReservation == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; another type throws ClassCastException at this cast.
      return new FragmentSupportBookingDetailBinding((NestedScrollView) rootView, buttonAddToCalendar,
          buttonDeleteBooking, cardRequestReservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
