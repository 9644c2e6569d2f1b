/*
 * Wraps a layout whose root is itself its only view, a TextView holding one day's legend label.
 * The binding therefore does no child lookups and exposes that same TextView both through getRoot
 * and as textViewDayName2G.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class CalendarDayLegendText2gBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewDayName2G;

  private CalendarDayLegendText2gBinding(@NonNull TextView rootView,
      @NonNull TextView textViewDayName2G) {
    this.rootView = rootView;
    this.textViewDayName2G = textViewDayName2G;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendText2gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendText2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_legend_text_2g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendText2gBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no findChildViewById call that would fail
    // first; a null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textViewDayName2G = (TextView) rootView;

    return new CalendarDayLegendText2gBinding((TextView) rootView, textViewDayName2G);
  }
}
