/*
 * Binds the referral summary layout, whose NestedScrollView root holds three step views: bonus,
 * contract and invitee. inflate builds the tree from R.layout.fragment_referral_summary and passes
 * it to bind. bind finds each step's root by ID and wraps it in its own ViewReferralStepBinding.
 * All three fields therefore share one type, and callers fill each step through the same inner
 * view names. A missing step root ends binding with an exception naming its ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentReferralSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three step fields are separate ViewReferralStepBinding instances, each bound from a
   * different root view found by its own ID.
   */
  @NonNull
  public final ViewReferralStepBinding containerReferralBonusStep;

  @NonNull
  public final ViewReferralStepBinding containerReferralContractStep;

  @NonNull
  public final ViewReferralStepBinding containerReferralInviteeStep;

  private FragmentReferralSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewReferralStepBinding containerReferralBonusStep,
      @NonNull ViewReferralStepBinding containerReferralContractStep,
      @NonNull ViewReferralStepBinding containerReferralInviteeStep) {
    this.rootView = rootView;
    this.containerReferralBonusStep = containerReferralBonusStep;
    this.containerReferralContractStep = containerReferralContractStep;
    this.containerReferralInviteeStep = containerReferralInviteeStep;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    missingId: {
      // Lookups run bonus, then contract, then invitee. The bonus step is fully bound before the
      // contract step is even looked up.
      id = R.id.container_referral_bonus_step;
      View containerReferralBonusStep = ViewBindings.findChildViewById(rootView, id);
      if (containerReferralBonusStep == null) {
        break missingId;
      }
      // Wrapping right away means a step's binding already exists if a later step turns out
      // missing. When the method then throws, that binding is dropped with no reference kept.
      ViewReferralStepBinding binding_containerReferralBonusStep = ViewReferralStepBinding.bind(containerReferralBonusStep);

      id = R.id.container_referral_contract_step;
      View containerReferralContractStep = ViewBindings.findChildViewById(rootView, id);
      if (containerReferralContractStep == null) {
        break missingId;
      }
      ViewReferralStepBinding binding_containerReferralContractStep = ViewReferralStepBinding.bind(containerReferralContractStep);

      id = R.id.container_referral_invitee_step;
      View containerReferralInviteeStep = ViewBindings.findChildViewById(rootView, id);
      if (containerReferralInviteeStep == null) {
        break missingId;
      }
      ViewReferralStepBinding binding_containerReferralInviteeStep = ViewReferralStepBinding.bind(containerReferralInviteeStep);

      // The cast throws ClassCastException if the given root is not a NestedScrollView.
      return new FragmentReferralSummaryBinding((NestedScrollView) rootView,
          binding_containerReferralBonusStep, binding_containerReferralContractStep,
          binding_containerReferralInviteeStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
