/*
 * Binds the fragment_supply_meter_reading_send_electricity layout, a LinearLayout holding three
 * boxes with ids layoutActiveEnergy, layoutPower and layoutReactiveEnergy. bind finds each box by
 * its id and wraps it in a ViewSupplyMeterReadingBoxInsertElectricityBinding. Callers therefore
 * reach the inner views of each box through a separate nested binding. The boxes are resolved in a
 * fixed order, and the first missing id aborts binding with an exception naming it.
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

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_meter_reading_send_electricity}
 * layout.
 */
public final class FragmentSupplyMeterReadingSendElectricityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share one binding type, but each was bound from a different box root, so the
   * three objects refer to different views.
   */
  @NonNull
  public final ViewSupplyMeterReadingBoxInsertElectricityBinding layoutActiveEnergy;

  @NonNull
  public final ViewSupplyMeterReadingBoxInsertElectricityBinding layoutPower;

  @NonNull
  public final ViewSupplyMeterReadingBoxInsertElectricityBinding layoutReactiveEnergy;

  private FragmentSupplyMeterReadingSendElectricityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSupplyMeterReadingBoxInsertElectricityBinding layoutActiveEnergy,
      @NonNull ViewSupplyMeterReadingBoxInsertElectricityBinding layoutPower,
      @NonNull ViewSupplyMeterReadingBoxInsertElectricityBinding layoutReactiveEnergy) {
    this.rootView = rootView;
    this.layoutActiveEnergy = layoutActiveEnergy;
    this.layoutPower = layoutPower;
    this.layoutReactiveEnergy = layoutReactiveEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendElectricityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendElectricityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supply_meter_reading_send_electricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendElectricityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutActiveEnergy;
      View layoutActiveEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveEnergy == null) {
        break missingId;
      }
      // The nested bind runs right after its box is found, so the active-energy box's inner views
      // are resolved before layoutPower is searched. Any exception from the nested bind propagates
      // unchanged.
      ViewSupplyMeterReadingBoxInsertElectricityBinding layoutActiveEnergyBinding = ViewSupplyMeterReadingBoxInsertElectricityBinding.bind(layoutActiveEnergy);

      id = R.id.layoutPower;
      View layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }
      ViewSupplyMeterReadingBoxInsertElectricityBinding layoutPowerBinding = ViewSupplyMeterReadingBoxInsertElectricityBinding.bind(layoutPower);

      id = R.id.layoutReactiveEnergy;
      View layoutReactiveEnergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutReactiveEnergy == null) {
        break missingId;
      }
      ViewSupplyMeterReadingBoxInsertElectricityBinding layoutReactiveEnergyBinding = ViewSupplyMeterReadingBoxInsertElectricityBinding.bind(layoutReactiveEnergy);

      // Stores the nested bindings, not the raw box views, which are not kept after binding.
      return new FragmentSupplyMeterReadingSendElectricityBinding((LinearLayout) rootView,
          layoutActiveEnergyBinding, layoutPowerBinding, layoutReactiveEnergyBinding);
    }
    // If layoutPower is missing, the active-energy box has already been bound, and the message
    // names layoutPower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
