/*
 * Binds a consumption bar row that holds a total triple and a daily-average triple (value, title
 * and unit TextViews) plus a title, seven children under a ConstraintLayout root. Unlike
 * RecyclerviewItemConsumptionBarBinding, it has no percentage triple and no separators. inflate
 * builds the row and calls bind. bind finds the children in a fixed order and either returns a
 * fully filled holder or throws naming the first ID it could not find.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class RecyclerviewItemConsumptionBarFixVarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumptionTotal;

  @NonNull
  public final TextView consumptionTotalTitle;

  @NonNull
  public final TextView consumptionTotalUnit;

  @NonNull
  public final TextView dailyAverage;

  @NonNull
  public final TextView dailyAverageTitle;

  @NonNull
  public final TextView dailyAverageUnit;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances exist only after bind has resolved all seven
   * children.
   */
  private RecyclerviewItemConsumptionBarFixVarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumptionTotal, @NonNull TextView consumptionTotalTitle,
      @NonNull TextView consumptionTotalUnit, @NonNull TextView dailyAverage,
      @NonNull TextView dailyAverageTitle, @NonNull TextView dailyAverageUnit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.consumptionTotal = consumptionTotal;
    this.consumptionTotalTitle = consumptionTotalTitle;
    this.consumptionTotalUnit = consumptionTotalUnit;
    this.dailyAverage = dailyAverage;
    this.dailyAverageTitle = dailyAverageTitle;
    this.dailyAverageUnit = dailyAverageUnit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemConsumptionBarFixVarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionBarFixVarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the row's ConstraintLayout for bind's cast; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_bar_fix_var, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionBarFixVarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the throw below, and id still holds the ID that
    // was being resolved.
    missingId: {
      // The lookups run in field order, so the first absent ID wins. If both consumption_total and
      // title are missing, the message names consumption_total, because that lookup breaks first.
      id = R.id.consumption_total;
      TextView consumptionTotal = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTotal == null) {
        break missingId;
      }

      id = R.id.consumption_total_title;
      TextView consumptionTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTotalTitle == null) {
        break missingId;
      }

      id = R.id.consumption_total_unit;
      TextView consumptionTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTotalUnit == null) {
        break missingId;
      }

      id = R.id.daily_average;
      TextView dailyAverage = ViewBindings.findChildViewById(rootView, id);
      if (dailyAverage == null) {
        break missingId;
      }

      id = R.id.daily_average_title;
      TextView dailyAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyAverageTitle == null) {
        break missingId;
      }

      id = R.id.daily_average_unit;
      TextView dailyAverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (dailyAverageUnit == null) {
        break missingId;
      }

      // title is the last lookup, so reaching it means the six triple views were all present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found; a root of
      // another type throws ClassCastException instead of the missing-ID error.
      return new RecyclerviewItemConsumptionBarFixVarBinding((ConstraintLayout) rootView,
          consumptionTotal, consumptionTotalTitle, consumptionTotalUnit, dailyAverage,
          dailyAverageTitle, dailyAverageUnit, title);
    }
    // The resource name, in "package:id/entry" form, makes the message identify the view by its
    // layout ID rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
