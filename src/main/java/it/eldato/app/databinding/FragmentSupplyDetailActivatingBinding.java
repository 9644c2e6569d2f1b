/*
 * Gives typed access to the two cards in R.layout.fragment_supply_detail_activating. inflate
 * builds that layout and hands its root to bind; bind looks up cardSupport and then
 * heraCardActivationSteps, throws NullPointerException naming the first one it cannot find, and
 * otherwise returns an instance with both fields set.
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
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.supply.steps.HeraCardSteps;

public final class FragmentSupplyDetailActivatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraDetailCard cardSupport;

  @NonNull
  public final HeraCardSteps heraCardActivationSteps;

  private FragmentSupplyDetailActivatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraDetailCard cardSupport, @NonNull HeraCardSteps heraCardActivationSteps) {
    this.rootView = rootView;
    this.cardSupport = cardSupport;
    this.heraCardActivationSteps = heraCardActivationSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyDetailActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyDetailActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; the attach is done separately
    // so the inflated view, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_supply_detail_activating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyDetailActivatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so if both cards are missing the message names cardSupport.
      id = R.id.cardSupport;
      HeraDetailCard cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }

      id = R.id.heraCardActivationSteps;
      HeraCardSteps heraCardActivationSteps = ViewBindings.findChildViewById(rootView, id);
      if (heraCardActivationSteps == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSupplyDetailActivatingBinding((ConstraintLayout) rootView, cardSupport,
          heraCardActivationSteps);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
