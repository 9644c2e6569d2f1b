/*
 * Holds typed references to the root ConstraintLayout and two TextViews of the layout
 * hera_2g_supply_consumption_info_bs_electricity. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or pass an already inflated view straight to bind. bind
 * looks up both TextViews by id and either returns a binding with every field set or throws.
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

public final class Hera2gSupplyConsumptionInfoBsElectricityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hera2gSupplyConsumptionBSInfo;

  @NonNull
  public final TextView hera2gSupplyConsumptionBSInfoText;

  private Hera2gSupplyConsumptionInfoBsElectricityBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent is given, so the returned view is detached and the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static Hera2gSupplyConsumptionInfoBsElectricityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hera2gSupplyConsumptionInfoBsElectricityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while still
    // returning the inflated root. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hera_2g_supply_consumption_info_bs_electricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hera2gSupplyConsumptionInfoBsElectricityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new Hera2gSupplyConsumptionInfoBsElectricityBinding((ConstraintLayout) rootView,
          hera2gSupplyConsumptionBSInfo, hera2gSupplyConsumptionBSInfoText);
    }
    // Reached only through a break, when id still holds the identifier of the lookup that returned
    // null. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
