/*
 * Holds typed references to a LinearLayout-rooted layout and its single meter reading child,
 * viewMeterReading. inflate inflates the layout and hands the root to bind, and bind can also be
 * called on a view tree the caller already has. bind looks the child up, casts the root, and
 * either returns a binding or throws with the missing id's name. The binding's fields are final,
 * so it stays tied to one view tree.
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
import it.eldato.app.uikit.components.meterreading.HeraMeterReadingView;

public final class ViewSupplyMeterReadingBoxInsertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraMeterReadingView viewMeterReading;

  private ViewSupplyMeterReadingBoxInsertBinding(@NonNull LinearLayout rootView,
      @NonNull HeraMeterReadingView viewMeterReading) {
    this.rootView = rootView;
    this.viewMeterReading = viewMeterReading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyMeterReadingBoxInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyMeterReadingBoxInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are built for it, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_supply_meter_reading_box_insert, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyMeterReadingBoxInsertBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view breaks out and reports that id.
    int id;
    missingId: {
      id = R.id.viewMeterReading;
      HeraMeterReadingView viewMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterReading == null) {
        break missingId;
      }

      return new ViewSupplyMeterReadingBoxInsertBinding((LinearLayout) rootView, viewMeterReading);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
