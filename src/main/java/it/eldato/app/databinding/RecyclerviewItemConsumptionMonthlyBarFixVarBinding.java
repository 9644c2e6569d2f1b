/*
 * Binds a monthly consumption bar row: a title and one total value, title and unit triple, four
 * TextViews under a ConstraintLayout root. inflate builds the row from its layout and calls bind.
 * bind resolves the four children by ID in a fixed order and only then creates the holder. A
 * missing ID ends in an exception that carries its resource name.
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

public final class RecyclerviewItemConsumptionMonthlyBarFixVarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumptionTotal;

  @NonNull
  public final TextView consumptionTotalTitle;

  @NonNull
  public final TextView consumptionTotalUnit;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind after every lookup has returned a
   * view.
   */
  private RecyclerviewItemConsumptionMonthlyBarFixVarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumptionTotal, @NonNull TextView consumptionTotalTitle,
      @NonNull TextView consumptionTotalUnit, @NonNull TextView title) {
    this.rootView = rootView;
    this.consumptionTotal = consumptionTotal;
    this.consumptionTotalTitle = consumptionTotalTitle;
    this.consumptionTotalUnit = consumptionTotalUnit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemConsumptionMonthlyBarFixVarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemConsumptionMonthlyBarFixVarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the row's ConstraintLayout for bind's cast; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_consumption_monthly_bar_fix_var, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemConsumptionMonthlyBarFixVarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks from this block, so the throw below runs with id still
    // set to that view's ID.
    missingId: {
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

      // title is checked last. If consumption_total_unit and title are both missing, the earlier
      // unit lookup breaks first and the message names consumption_total_unit.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all four children are found, so a wrong root
      // type throws ClassCastException, not the missing-ID message.
      return new RecyclerviewItemConsumptionMonthlyBarFixVarBinding((ConstraintLayout) rootView,
          consumptionTotal, consumptionTotalTitle, consumptionTotalUnit, title);
    }
    // getResourceName returns "package:id/entry", such as "<package>:id/title", and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
