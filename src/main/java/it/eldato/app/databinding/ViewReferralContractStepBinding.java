/*
 * Wraps the contract-step layout, whose root is a LinearLayout, and holds direct references to its
 * three TextViews so callers need not look them up again. Both inflate overloads lead to bind,
 * which finds each child by ID in a fixed order and stops at the first missing ID. getRoot returns
 * the root so it can be added to a view hierarchy.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewReferralContractStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewContractNumber;

  @NonNull
  public final TextView textViewContractTitle;

  private ViewReferralContractStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewContractNumber,
      @NonNull TextView textViewContractTitle) {
    this.rootView = rootView;
    this.textViewAddress = textViewAddress;
    this.textViewContractNumber = textViewContractNumber;
    this.textViewContractTitle = textViewContractTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralContractStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralContractStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned View is the layout's
    // own root rather than parent, while parent still supplies layout params. The view is then
    // attached by hand, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_referral_contract_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralContractStepBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves it naming the
    // first missing view. For example, if textViewContractNumber is absent, the textViewAddress
    // lookup has already passed, id equals R.id.textViewContractNumber, and the title is never
    // searched.
    missingId: {
      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewContractNumber;
      TextView textViewContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContractNumber == null) {
        break missingId;
      }

      id = R.id.textViewContractTitle;
      TextView textViewContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContractTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewReferralContractStepBinding((LinearLayout) rootView, textViewAddress,
          textViewContractNumber, textViewContractTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
