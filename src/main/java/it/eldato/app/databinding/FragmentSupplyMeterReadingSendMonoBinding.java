/*
 * Binds the fragment_supply_meter_reading_send_mono layout to a typed holder whose one child field
 * is itself a nested binding. Callers either inflate the layout, which ends in bind, or pass an
 * already inflated root straight to bind. bind looks up the single required child, wraps it, and
 * builds the holder, or throws if that child is absent.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentSupplyMeterReadingSendMonoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewSupplyMeterReadingBoxInsertBinding built from the child with id
   * containerMeterReadingView, not the raw View.
   */
  @NonNull
  public final ViewSupplyMeterReadingBoxInsertBinding containerMeterReadingView;

  private FragmentSupplyMeterReadingSendMonoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSupplyMeterReadingBoxInsertBinding containerMeterReadingView) {
    this.rootView = rootView;
    this.containerMeterReadingView = containerMeterReadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendMonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind always receives the layout's own root. A given parent
   * still supplies layout params, and the root is added to it only when attachToParent is true, so
   * that case needs a non-null parent.
   */
  @NonNull
  public static FragmentSupplyMeterReadingSendMonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supply_meter_reading_send_mono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyMeterReadingSendMonoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message names the absent view; a root that
    // is not a ConstraintLayout fails later at the constructor cast with ClassCastException.
    missingId: {
      id = R.id.containerMeterReadingView;
      View containerMeterReadingView = ViewBindings.findChildViewById(rootView, id);
      if (containerMeterReadingView == null) {
        break missingId;
      }
      ViewSupplyMeterReadingBoxInsertBinding binding_containerMeterReadingView = ViewSupplyMeterReadingBoxInsertBinding.bind(containerMeterReadingView);

      return new FragmentSupplyMeterReadingSendMonoBinding((ConstraintLayout) rootView,
          binding_containerMeterReadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
