/*
 * Binds the calendar_day layout, a FrameLayout root holding a day-number TextView and two
 * background Views, to typed fields. Both inflate overloads end in bind, which looks up each child
 * by id and either builds the binding or throws an exception naming the first view it could not
 * find.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewDayNumber;

  @NonNull
  public final View viewCalendarContinuousBackground;

  @NonNull
  public final View viewCalendarRoundBackground;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private CalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewDayNumber,
      @NonNull View viewCalendarContinuousBackground,
      @NonNull View viewCalendarRoundBackground) {
    this.rootView = rootView;
    this.textViewDayNumber = textViewDayNumber;
    this.viewCalendarContinuousBackground = viewCalendarContinuousBackground;
    this.viewCalendarRoundBackground = viewCalendarRoundBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the XML root's
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for
    // parent, while the add is done separately below; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.text_view_day_number;
      TextView textViewDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayNumber == null) {
        break missingId;
      }

      id = R.id.viewCalendarContinuousBackground;
      View viewCalendarContinuousBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarContinuousBackground == null) {
        break missingId;
      }

      id = R.id.viewCalendarRoundBackground;
      View viewCalendarRoundBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarRoundBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CalendarDayBinding((FrameLayout) rootView, textViewDayNumber,
          viewCalendarContinuousBackground, viewCalendarRoundBackground);
    }
    // For example, if the day-number view exists but viewCalendarContinuousBackground does not, id
    // still holds that second id, so the message ends with a name of the form
    // package:id/viewCalendarContinuousBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
