/*
 * Binds fragment_widget_booking: a LinearLayout root that also serves as
 * containerFragmentAppointments, and one HeraCardBooking child. inflate produces the layout and
 * hands it to bind, which looks up the card and either returns the binding or throws a
 * NullPointerException with the card's resource name.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.appointments.HeraCardBooking;

public final class FragmentWidgetBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraCardBooking cardBooking;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout containerFragmentAppointments;

  private FragmentWidgetBookingBinding(@NonNull LinearLayout rootView,
      @NonNull HeraCardBooking cardBooking,
      @NonNull LinearLayout containerFragmentAppointments) {
    this.rootView = rootView;
    this.cardBooking = cardBooking;
    this.containerFragmentAppointments = containerFragmentAppointments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_widget_booking, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardBooking;
      HeraCardBooking cardBooking = ViewBindings.findChildViewById(rootView, id);
      if (cardBooking == null) {
        break missingId;
      }

      // The cast comes after the card lookup, so with a missing card the missing-id error is
      // thrown before any ClassCastException from a wrong root type.
      LinearLayout containerFragmentAppointments = (LinearLayout) rootView;

      return new FragmentWidgetBookingBinding((LinearLayout) rootView, cardBooking,
          containerFragmentAppointments);
    }
    // Only the cardBooking lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
