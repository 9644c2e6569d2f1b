/*
 * Binds the layout hera_2g_supply_consumption_info_bs, whose root is a ConstraintLayout, to its
 * two TextViews. Callers reach bind either through inflate or directly with an existing root. The
 * binding is built only when both views are found; otherwise a NullPointerException names the
 * first missing id.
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

public final class Hera2gSupplyConsumptionInfoBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hera2gSupplyConsumptionBSInfo;

  @NonNull
  public final TextView hera2gSupplyConsumptionBSInfoText;

  private Hera2gSupplyConsumptionInfoBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hera2gSupplyConsumptionBSInfo,
      @NonNull TextView hera2gSupplyConsumptionBSInfoText) {
    this.rootView = rootView;
    this.hera2gSupplyConsumptionBSInfo = hera2gSupplyConsumptionBSInfo;
    this.hera2gSupplyConsumptionBSInfoText = hera2gSupplyConsumptionBSInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hera2gSupplyConsumptionInfoBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gSupplyConsumptionInfoBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the ConstraintLayout root rather than the
    // parent; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.hera_2g_supply_consumption_info_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gSupplyConsumptionInfoBsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is set before each lookup so that, on a break, it identifies the view that failed.
    missingId: {
      id = R.id.hera2gSupplyConsumptionBSInfo;
      TextView hera2gSupplyConsumptionBSInfo = ViewBindings.findChildViewById(rootView, id);
      if (hera2gSupplyConsumptionBSInfo == null) {
        break missingId;
      }

      id = R.id.hera2gSupplyConsumptionBSInfoText;
      TextView hera2gSupplyConsumptionBSInfoText = ViewBindings.findChildViewById(rootView, id);
      if (hera2gSupplyConsumptionBSInfoText == null) {
        break missingId;
      }

      // Only reached once both TextViews exist; the root must be a ConstraintLayout for the cast.
      return new Hera2gSupplyConsumptionInfoBsBinding((ConstraintLayout) rootView,
          hera2gSupplyConsumptionBSInfo, hera2gSupplyConsumptionBSInfoText);
    }
    // If only hera2gSupplyConsumptionBSInfoText is missing, id holds that value and its
    // package:id/name form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
