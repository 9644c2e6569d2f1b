/*
 * Binds the fragment_detail_chart_2g layout, whose LinearLayout root contains a view with id
 * buttonChartCsv and a BarChart2G with id chart2G. inflate creates the tree and delegates to bind,
 * which finds both children by id and throws naming the first one that is missing.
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
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.BarChart2G;

public final class FragmentDetailChart2gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes bind, and callers get only
   * View methods, such as setting a click listener, without a cast.
   */
  @NonNull
  public final View buttonChartCsv;

  @NonNull
  public final BarChart2G chart2G;

  private FragmentDetailChart2gBinding(@NonNull LinearLayout rootView,
      @NonNull View buttonChartCsv, @NonNull BarChart2G chart2G) {
    this.rootView = rootView;
    this.buttonChartCsv = buttonChartCsv;
    this.chart2G = chart2G;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailChart2gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailChart2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_chart_2g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailChart2gBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonChartCsv;
      View buttonChartCsv = ViewBindings.findChildViewById(rootView, id);
      if (buttonChartCsv == null) {
        break missingId;
      }

      id = R.id.chart2G;
      // Assigning the generic lookup to BarChart2G casts it, so a view of another class under
      // chart2G throws ClassCastException here rather than reaching the null check.
      BarChart2G chart2G = ViewBindings.findChildViewById(rootView, id);
      if (chart2G == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or this cast
      // fails.
      return new FragmentDetailChart2gBinding((LinearLayout) rootView, buttonChartCsv, chart2G);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
