/*
 * Binds view_supply_consumption_environment_tcp_period_selector: a ConstraintLayout holding a
 * custom drop-down chip for changing the period and a title TextView. Both inflate overloads end
 * in bind, which resolves each child by ID once and stores it in a public final field. Callers
 * then use these fields instead of repeated lookups. A binding is only created when every required
 * child is present; otherwise bind throws, naming the missing ID.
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
import it.eldato.app.uikit.components.chip.HeraChipDropDown;

/**
 * View Binding per il layout view_supply_consumption_environment_tcp_period_selector
 */
public final class ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraChipDropDown buttonChangePeriod;

  @NonNull
  public final TextView textViewTitle;

  private ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding(
      @NonNull ConstraintLayout rootView, @NonNull HeraChipDropDown buttonChangePeriod,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonChangePeriod = buttonChangePeriod;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching. The addView below
    // does the attach, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_supply_consumption_environment_tcp_period_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing ID breaks out. If both children are
    // missing, only buttonChangePeriod is reported.
    missingId: {
      id = R.id.buttonChangePeriod;
      HeraChipDropDown buttonChangePeriod = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePeriod == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new ViewSupplyConsumptionEnvironmentTcpPeriodSelectorBinding((ConstraintLayout) rootView,
          buttonChangePeriod, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
