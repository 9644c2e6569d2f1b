/*
 * Binds fragment_widget_loyalty_proposal, a LinearLayout root with one HeraLoyaltyProposalCard
 * child. inflate produces the layout and bind finds the card by id, returning the binding or
 * throwing a NullPointerException with the card's resource name.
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
import it.eldato.app.uikit.components.banner.loyalty.HeraLoyaltyProposalCard;

public final class FragmentWidgetLoyaltyProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraLoyaltyProposalCard loyaltyProposalCard;

  /**
   * Private; instances are made only by bind once the card has been found.
   */
  private FragmentWidgetLoyaltyProposalBinding(@NonNull LinearLayout rootView,
      @NonNull HeraLoyaltyProposalCard loyaltyProposalCard) {
    this.rootView = rootView;
    this.loyaltyProposalCard = loyaltyProposalCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetLoyaltyProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetLoyaltyProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only provides LayoutParams, and adding happens below
    // so root stays the layout root.
    View root = inflater.inflate(R.layout.fragment_widget_loyalty_proposal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetLoyaltyProposalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loyaltyProposalCard;
      HeraLoyaltyProposalCard loyaltyProposalCard = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProposalCard == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws a ClassCastException.
      return new FragmentWidgetLoyaltyProposalBinding((LinearLayout) rootView, loyaltyProposalCard);
    }
    // Only the card lookup can break, so id here is always R.id.loyaltyProposalCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
