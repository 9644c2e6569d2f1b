/*
 * Binds the views of the hera_calendar layout to typed fields, so callers reach them without their
 * own id lookups. inflate expands the layout into a given parent and then passes that parent to
 * bind. bind looks up each required id below that root, wraps the seven day legend views in nested
 * bindings, and builds the instance through the private constructor. Every field is set once
 * there, so an instance exists only when all ten child views were found; otherwise a
 * NullPointerException names the first missing id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;

import it.eldato.app.uikit.R;

public final class HeraCalendarBinding implements ViewBinding {
  /**
   * This is the view given to bind. When the binding comes from inflate, it is the caller's
   * parent, not a view made by the inflater, and getRoot returns this same reference.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Holds a nested binding built from the day1 view rather than the raw view; day2 to day7 follow
   * the same pattern.
   */
  @NonNull
  public final CalendarDayLegendTextBinding day1;

  @NonNull
  public final CalendarDayLegendTextBinding day2;

  @NonNull
  public final CalendarDayLegendTextBinding day3;

  @NonNull
  public final CalendarDayLegendTextBinding day4;

  @NonNull
  public final CalendarDayLegendTextBinding day5;

  @NonNull
  public final CalendarDayLegendTextBinding day6;

  @NonNull
  public final CalendarDayLegendTextBinding day7;

  @NonNull
  public final LinearLayout daysContainer;

  private HeraCalendarBinding(@NonNull View rootView, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout cardContainer, @NonNull CalendarDayLegendTextBinding day1,
      @NonNull CalendarDayLegendTextBinding day2, @NonNull CalendarDayLegendTextBinding day3,
      @NonNull CalendarDayLegendTextBinding day4, @NonNull CalendarDayLegendTextBinding day5,
      @NonNull CalendarDayLegendTextBinding day6, @NonNull CalendarDayLegendTextBinding day7,
      @NonNull LinearLayout daysContainer) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardContainer = cardContainer;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.daysContainer = daysContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the argument
    // named in the message, before the inflater or bind use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it and the returned view is
    // ignored, so bind must search the parent itself.
    inflater.inflate(R.layout.hera_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.calendarView;
      // A null result, meaning no view with this id exists below rootView, is the only way out of
      // the block before construction.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.day1;
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found view.
      CalendarDayLegendTextBinding binding_day1 = CalendarDayLegendTextBinding.bind(day1);

      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      CalendarDayLegendTextBinding binding_day2 = CalendarDayLegendTextBinding.bind(day2);

      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      CalendarDayLegendTextBinding binding_day3 = CalendarDayLegendTextBinding.bind(day3);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      CalendarDayLegendTextBinding binding_day4 = CalendarDayLegendTextBinding.bind(day4);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      CalendarDayLegendTextBinding binding_day5 = CalendarDayLegendTextBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      CalendarDayLegendTextBinding binding_day6 = CalendarDayLegendTextBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      CalendarDayLegendTextBinding binding_day7 = CalendarDayLegendTextBinding.bind(day7);

      id = R.id.days_container;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      // This line is reached only when every lookup above succeeded. Their order decides which id
      // is reported when several are missing: with both day3 and days_container absent, the
      // message names day3.
      return new HeraCalendarBinding(rootView, calendarView, cardContainer, binding_day1,
          binding_day2, binding_day3, binding_day4, binding_day5, binding_day6, binding_day7,
          daysContainer);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/day3, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
