/*
 * Binds view_supply_consumption_period_selector: a ConstraintLayout with a Button for changing the
 * period and two TextViews for the last period and the period interval. inflate builds the view
 * tree and passes it to bind. bind resolves the three children in order and builds the binding
 * only when all of them exist; otherwise it throws, naming the first absent ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

/**
 * View Binding per il layout view_supply_consumption_period_selector
 */
public final class ViewSupplyConsumptionPeriodSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangePeriod;

  @NonNull
  public final TextView textViewLastPeriod;

  @NonNull
  public final TextView textViewPeriodInterval;

  private ViewSupplyConsumptionPeriodSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangePeriod, @NonNull TextView textViewLastPeriod,
      @NonNull TextView textViewPeriodInterval) {
    this.rootView = rootView;
    this.buttonChangePeriod = buttonChangePeriod;
    this.textViewLastPeriod = textViewLastPeriod;
    this.textViewPeriodInterval = textViewPeriodInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyConsumptionPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyConsumptionPeriodSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only so the root gets matching layout params. The attach is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_supply_consumption_period_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyConsumptionPeriodSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if textViewLastPeriod is missing, id holds R.id.textViewLastPeriod and
    // textViewPeriodInterval is never looked up.
    missingId: {
      id = R.id.buttonChangePeriod;
      Button buttonChangePeriod = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePeriod == null) {
        break missingId;
      }

      id = R.id.textViewLastPeriod;
      TextView textViewLastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastPeriod == null) {
        break missingId;
      }

      id = R.id.textViewPeriodInterval;
      TextView textViewPeriodInterval = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodInterval == null) {
        break missingId;
      }

      return new ViewSupplyConsumptionPeriodSelectorBinding((ConstraintLayout) rootView,
          buttonChangePeriod, textViewLastPeriod, textViewPeriodInterval);
    }
    // getResourceName converts the failing ID to its resource name for the exception message, so
    // the log shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
