/*
 * Binds a LinearLayout-rooted electricity reading box: title and subtitle text views, an
 * expand/collapse image, a header layout, an expandable layout, and three meter reading views for
 * bands 1 to 3. inflate builds the tree and hands it to bind, which finds all eight children in a
 * fixed order and only then casts the root and builds the binding. The binding keeps final
 * references to those views and toggles nothing itself.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.meterreading.HeraMeterReadingView;

public final class ViewSupplyMeterReadingBoxInsertElectricityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonExpandCollapse;

  @NonNull
  public final LinearLayout layoutExpandableCollapsable;

  @NonNull
  public final LinearLayout layoutHeaderTitle;

  @NonNull
  public final TextView textViewSubitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final HeraMeterReadingView viewMeterReadingBand1;

  @NonNull
  public final HeraMeterReadingView viewMeterReadingBand2;

  @NonNull
  public final HeraMeterReadingView viewMeterReadingBand3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ViewSupplyMeterReadingBoxInsertElectricityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonExpandCollapse, @NonNull LinearLayout layoutExpandableCollapsable,
      @NonNull LinearLayout layoutHeaderTitle, @NonNull TextView textViewSubitle,
      @NonNull TextView textViewTitle, @NonNull HeraMeterReadingView viewMeterReadingBand1,
      @NonNull HeraMeterReadingView viewMeterReadingBand2,
      @NonNull HeraMeterReadingView viewMeterReadingBand3) {
    this.rootView = rootView;
    this.buttonExpandCollapse = buttonExpandCollapse;
    this.layoutExpandableCollapsable = layoutExpandableCollapsable;
    this.layoutHeaderTitle = layoutHeaderTitle;
    this.textViewSubitle = textViewSubitle;
    this.textViewTitle = textViewTitle;
    this.viewMeterReadingBand1 = viewMeterReadingBand1;
    this.viewMeterReadingBand2 = viewMeterReadingBand2;
    this.viewMeterReadingBand3 = viewMeterReadingBand3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyMeterReadingBoxInsertElectricityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyMeterReadingBoxInsertElectricityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are built for it, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.view_supply_meter_reading_box_insert_electricity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException; the view is added before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyMeterReadingBoxInsertElectricityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view breaks out and reports that id.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported:
    // with band2 and band3 both absent, id still holds viewMeterReadingBand2 when the block is
    // left.
    missingId: {
      id = R.id.buttonExpandCollapse;
      ImageView buttonExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandCollapse == null) {
        break missingId;
      }

      id = R.id.layoutExpandableCollapsable;
      LinearLayout layoutExpandableCollapsable = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandableCollapsable == null) {
        break missingId;
      }

      id = R.id.layoutHeaderTitle;
      LinearLayout layoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textViewSubitle;
      TextView textViewSubitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewMeterReadingBand1;
      HeraMeterReadingView viewMeterReadingBand1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterReadingBand1 == null) {
        break missingId;
      }

      id = R.id.viewMeterReadingBand2;
      HeraMeterReadingView viewMeterReadingBand2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterReadingBand2 == null) {
        break missingId;
      }

      id = R.id.viewMeterReadingBand3;
      HeraMeterReadingView viewMeterReadingBand3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterReadingBand3 == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ViewSupplyMeterReadingBoxInsertElectricityBinding((LinearLayout) rootView,
          buttonExpandCollapse, layoutExpandableCollapsable, layoutHeaderTitle, textViewSubitle,
          textViewTitle, viewMeterReadingBand1, viewMeterReadingBand2, viewMeterReadingBand3);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
