/*
 * Binds the views of the hera_calendar_vertical_scroll layout to typed fields: a calendar view, a
 * card container, seven day legend views wrapped in nested bindings, a days container and a
 * divider. inflate expands the layout into the caller's parent and hands that parent to bind. bind
 * looks up each id in a fixed order and constructs the instance only if all eleven child views
 * exist; the first missing one ends the search with a NullPointerException naming it. All fields
 * are final and set once in the private constructor.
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

public final class HeraCalendarVerticalScrollBinding implements ViewBinding {
  /**
   * This is the view bind searched; after inflate it is the caller's parent, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Holds a nested binding over the day1 view rather than the view itself; the same applies to
   * day2 through day7.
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

  /**
   * Typed only as View because the binding needs nothing more than the view reference; it is still
   * required, so its absence fails bind.
   */
  @NonNull
  public final View divider;

  private HeraCalendarVerticalScrollBinding(@NonNull View rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout cardContainer,
      @NonNull CalendarDayLegendTextBinding day1, @NonNull CalendarDayLegendTextBinding day2,
      @NonNull CalendarDayLegendTextBinding day3, @NonNull CalendarDayLegendTextBinding day4,
      @NonNull CalendarDayLegendTextBinding day5, @NonNull CalendarDayLegendTextBinding day6,
      @NonNull CalendarDayLegendTextBinding day7, @NonNull LinearLayout daysContainer,
      @NonNull View divider) {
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
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCalendarVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails fast with the argument
    // named before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as the root, the inflated views are attached to it and the return value is
    // dropped; bind then looks up ids within the parent.
    inflater.inflate(R.layout.hera_calendar_vertical_scroll, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCalendarVerticalScrollBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.calendarView;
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
      // Called only after the null check, so the nested bind never sees a missing day view.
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

      // The divider is checked last, so it is reported only when every earlier view was found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; if, say, day5 and divider are both
      // missing, the break at day5 means the message names day5.
      return new HeraCalendarVerticalScrollBinding(rootView, calendarView, cardContainer,
          binding_day1, binding_day2, binding_day3, binding_day4, binding_day5, binding_day6,
          binding_day7, daysContainer, divider);
    }
    // Converts the numeric id into a name such as package:id/divider for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
