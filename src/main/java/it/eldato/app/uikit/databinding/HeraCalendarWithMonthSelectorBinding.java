/*
 * Binds the hera_calendar_with_month_selector layout: a card container, a HeraCalendar and a
 * HeraSpinnerHorizontal. inflate attaches the layout to the caller's parent and calls bind on that
 * parent, and bind constructs the instance only when all three ids are found.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.calendar.HeraCalendar;
import it.eldato.app.uikit.components.spinner.HeraSpinnerHorizontal;

public final class HeraCalendarWithMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final HeraCalendar heraCalendar;

  @NonNull
  public final HeraSpinnerHorizontal spinnerHorizontal;

  private HeraCalendarWithMonthSelectorBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull HeraCalendar heraCalendar,
      @NonNull HeraSpinnerHorizontal spinnerHorizontal) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.heraCalendar = heraCalendar;
    this.spinnerHorizontal = spinnerHorizontal;
  }

  /**
   * Returns the view bind was given, which is the parent when the binding came from inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCalendarWithMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, which is why bind receives parent rather than
    // the discarded return value.
    inflater.inflate(R.layout.hera_calendar_with_month_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCalendarWithMonthSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break out of the block reports the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.heraCalendar;
      // The lookup is generic, so a view with this id that is not a HeraCalendar fails with a
      // ClassCastException here rather than returning null.
      HeraCalendar heraCalendar = ViewBindings.findChildViewById(rootView, id);
      if (heraCalendar == null) {
        break missingId;
      }

      id = R.id.spinnerHorizontal;
      HeraSpinnerHorizontal spinnerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHorizontal == null) {
        break missingId;
      }

      // Reached only when cardContainer, heraCalendar and spinnerHorizontal all exist, checked in
      // that order.
      return new HeraCalendarWithMonthSelectorBinding(rootView, cardContainer, heraCalendar,
          spinnerHorizontal);
    }
    // Turns the id into a name such as package:id/spinnerHorizontal for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
