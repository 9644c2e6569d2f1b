/*
 * Binds the hera_2g_calendar_with_day_selection layout into a caller's container. inflate adds the
 * layout's views directly into the given ViewGroup, and bind then finds eight named children
 * beneath that parent, such as the selectable calendar, horizontal spinner, error text and button.
 * The parent becomes the binding root, so getRoot returns the caller's container rather than a
 * separate layout view. A missing child stops the binding with an exception naming that id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.calendar.HeraCalendarSelectable;
import it.eldato.app.uikit.components.spinner.hera2g.Hera2gSpinnerHorizontalCalendar;

public final class Hera2gCalendarWithDaySelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final HeraCalendarSelectable calendarChangeDay;

  @NonNull
  public final TextView calendarDayError;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout expandedCalendar;

  @NonNull
  public final Hera2gSpinnerHorizontalCalendar spinnerHorizontal;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind can create a binding, and only after each of the eight views has been
   * found.
   */
  private Hera2gCalendarWithDaySelectionBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull HeraCalendarSelectable calendarChangeDay,
      @NonNull TextView calendarDayError, @NonNull ConstraintLayout cardContainer,
      @NonNull TextView description, @NonNull LinearLayout expandedCalendar,
      @NonNull Hera2gSpinnerHorizontalCalendar spinnerHorizontal, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.calendarChangeDay = calendarChangeDay;
    this.calendarDayError = calendarDayError;
    this.cardContainer = cardContainer;
    this.description = description;
    this.expandedCalendar = expandedCalendar;
    this.spinnerHorizontal = spinnerHorizontal;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this one inflate exists and it requires parent, because the layout's views are added
   * straight into it; a null parent is rejected here.
   */
  @NonNull
  public static Hera2gCalendarWithDaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, LayoutInflater attaches the inflated
    // views to parent, which is why bind receives parent and the returned view is ignored.
    inflater.inflate(R.layout.hera_2g_calendar_with_day_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static Hera2gCalendarWithDaySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // Lookups run in field order, button first and title last; for example, with every view
    // present except spinnerHorizontal, the first six checks pass and the exception names
    // spinnerHorizontal.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.calendarChangeDay;
      HeraCalendarSelectable calendarChangeDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarChangeDay == null) {
        break missingId;
      }

      id = R.id.calendarDayError;
      TextView calendarDayError = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayError == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandedCalendar;
      LinearLayout expandedCalendar = ViewBindings.findChildViewById(rootView, id);
      if (expandedCalendar == null) {
        break missingId;
      }

      id = R.id.spinnerHorizontal;
      Hera2gSpinnerHorizontalCalendar spinnerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHorizontal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView stays a plain View, so unlike the single-view bindings no cast can fail when the
      // binding is built.
      return new Hera2gCalendarWithDaySelectionBinding(rootView, button, calendarChangeDay,
          calendarDayError, cardContainer, description, expandedCalendar, spinnerHorizontal,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
