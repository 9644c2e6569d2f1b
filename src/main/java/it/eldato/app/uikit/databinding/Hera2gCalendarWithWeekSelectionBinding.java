/*
 * Binds the hera_2g_calendar_with_week_selection layout into a caller's ViewGroup and exposes its
 * week calendar, card container and horizontal spinner. inflate adds the views into parent and
 * then binds parent itself, so the parent is the root, and bind throws an exception naming the
 * first of the three ids it cannot find.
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
import it.eldato.app.uikit.components.calendar.HeraCalendarSelectableWeek;
import it.eldato.app.uikit.components.spinner.hera2g.Hera2gSpinnerHorizontal;

public final class Hera2gCalendarWithWeekSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeraCalendarSelectableWeek calendarWeek;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final Hera2gSpinnerHorizontal weekHorizontalSpinner;

  private Hera2gCalendarWithWeekSelectionBinding(@NonNull View rootView,
      @NonNull HeraCalendarSelectableWeek calendarWeek,
      @NonNull ConstraintLayout cardContainer,
      @NonNull Hera2gSpinnerHorizontal weekHorizontalSpinner) {
    this.rootView = rootView;
    this.calendarWeek = calendarWeek;
    this.cardContainer = cardContainer;
    this.weekHorizontalSpinner = weekHorizontalSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gCalendarWithWeekSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are inflated straight into it; a null parent fails here
    // with a short message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because it is non-null, so the returned view is
    // discarded and parent is bound instead.
    inflater.inflate(R.layout.hera_2g_calendar_with_week_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static Hera2gCalendarWithWeekSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // Checks run calendarWeek, cardContainer, weekHorizontalSpinner; if only cardContainer is
    // absent, calendarWeek passes and the error names cardContainer.
    missingId: {
      id = R.id.calendarWeek;
      HeraCalendarSelectableWeek calendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeek == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.weekHorizontalSpinner;
      Hera2gSpinnerHorizontal weekHorizontalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weekHorizontalSpinner == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains the three children can be bound.
      return new Hera2gCalendarWithWeekSelectionBinding(rootView, calendarWeek, cardContainer,
          weekHorizontalSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
