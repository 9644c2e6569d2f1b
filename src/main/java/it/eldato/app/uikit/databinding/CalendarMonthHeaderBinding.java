/*
 * Binds the calendar_month_header layout, whose only view is its TextView root, exposed both
 * through getRoot and as textviewHeader; bind just casts the root, with no search for children.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.uikit.R;

public final class CalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewHeader;

  private CalendarMonthHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textviewHeader) {
    this.rootView = rootView;
    this.textviewHeader = textviewHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the annotation alone does not stop a null from arriving
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header and the root are the same object, so text set through either is seen through
    // both; a root of any other type fails with ClassCastException.
    TextView textviewHeader = (TextView) rootView;

    return new CalendarMonthHeaderBinding((TextView) rootView, textviewHeader);
  }
}
