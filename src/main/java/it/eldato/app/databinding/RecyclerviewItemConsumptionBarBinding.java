/*
 * Binds one consumption bar row: a ConstraintLayout with twelve children, made up of value, title
 * and unit TextView triples for percentage, total and daily average, two separator views and a
 * title. inflate builds the row from its layout and hands it to bind. bind resolves every child by
 * ID before it creates the holder, so a binding never exists with a field unset. If the layout
 * lacks any of the twelve IDs, bind throws instead of returning.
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

public final class RecyclerviewItemConsumptionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumptionPercentage;

  @NonNull
  public final TextView consumptionPercentageTitle;

  @NonNull
  public final TextView consumptionPercentageUnit;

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

  /**
   * sep1 and sep2 are typed as plain View, not TextView, so callers get only View methods on them
   * without a cast.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance comes from bind after all twelve lookups have
   * succeeded.
   */
  private RecyclerviewItemConsumptionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumptionPercentage, @NonNull TextView consumptionPercentageTitle,
      @NonNull TextView consumptionPercentageUnit, @NonNull TextView consumptionTotal,
      @NonNull TextView consumptionTotalTitle, @NonNull TextView consumptionTotalUnit,
      @NonNull TextView dailyAverage, @NonNull TextView dailyAverageTitle,
      @NonNull TextView dailyAverageUnit, @NonNull View sep1, @NonNull View sep2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.consumptionPercentage = consumptionPercentage;
    this.consumptionPercentageTitle = consumptionPercentageTitle;
    this.consumptionPercentageUnit = consumptionPercentageUnit;
    this.consumptionTotal = consumptionTotal;
    this.consumptionTotalTitle = consumptionTotalTitle;
    this.consumptionTotalUnit = consumptionTotalUnit;
    this.dailyAverage = dailyAverage;
    this.dailyAverageTitle = dailyAverageTitle;
    this.dailyAverageUnit = dailyAverageUnit;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemConsumptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the row's own ConstraintLayout, which bind
    // needs for its cast; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_bar, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed; the only way to leave the block normally is the return at
    // its end.
    missingId: {
      // Each step sets id before its lookup, so after a break id names exactly the missing view.
      // For example, if consumption_percentage is found but consumption_percentage_title is not,
      // id is left at R.id.consumption_percentage_title and the later ten IDs are never checked.
      id = R.id.consumption_percentage;
      TextView consumptionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (consumptionPercentage == null) {
        break missingId;
      }

      id = R.id.consumption_percentage_title;
      TextView consumptionPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumptionPercentageTitle == null) {
        break missingId;
      }

      id = R.id.consumption_percentage_unit;
      TextView consumptionPercentageUnit = ViewBindings.findChildViewById(rootView, id);
      if (consumptionPercentageUnit == null) {
        break missingId;
      }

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

      id = R.id.sep_1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep_2;
      View sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-ID message.
      return new RecyclerviewItemConsumptionBarBinding((ConstraintLayout) rootView,
          consumptionPercentage, consumptionPercentageTitle, consumptionPercentageUnit,
          consumptionTotal, consumptionTotalTitle, consumptionTotalUnit, dailyAverage,
          dailyAverageTitle, dailyAverageUnit, sep1, sep2, title);
    }
    // getResourceName returns the "package:type/entry" form, such as
    // "<package>:id/consumption_percentage_title", and throws Resources.NotFoundException if id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying the resource name, not as a
    // null-argument error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
