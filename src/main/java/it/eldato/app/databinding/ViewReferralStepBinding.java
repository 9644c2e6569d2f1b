/*
 * Binds one step of the referral flow: a ConstraintLayout root with an icon, a title, a gradient
 * subtitle, a dotted-line view and three included sub-layouts. For each included sub-layout, bind
 * finds its root by ID and passes it to that sub-layout's own binding class, so these fields hold
 * nested binding objects rather than views. Their views are reached through them, for example
 * layoutReferralContractStep.textViewAddress. The binding is constructed only after every lookup
 * and nested bind has succeeded.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ViewReferralStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStep;

  @NonNull
  public final ViewReferralBonusStepBinding layoutReferralBonusStep;

  @NonNull
  public final ViewReferralContractStepBinding layoutReferralContractStep;

  @NonNull
  public final ViewReferralInviteeStepBinding layoutReferralInviteeStep;

  @NonNull
  public final HeraTextViewGradient textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDottedLine;

  private ViewReferralStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStep, @NonNull ViewReferralBonusStepBinding layoutReferralBonusStep,
      @NonNull ViewReferralContractStepBinding layoutReferralContractStep,
      @NonNull ViewReferralInviteeStepBinding layoutReferralInviteeStep,
      @NonNull HeraTextViewGradient textViewSubtitle, @NonNull TextView textViewTitle,
      @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.imageviewStep = imageviewStep;
    this.layoutReferralBonusStep = layoutReferralBonusStep;
    this.layoutReferralContractStep = layoutReferralContractStep;
    this.layoutReferralInviteeStep = layoutReferralInviteeStep;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the inflated ConstraintLayout root; if attachToParent is true, the
    // root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_referral_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralStepBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the exception after this block reports the first
    // ID that returned null.
    missingId: {
      id = R.id.imageviewStep;
      ImageView imageviewStep = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStep == null) {
        break missingId;
      }

      id = R.id.layout_referral_bonus_step;
      // Found as a plain View because the nested binding class decides its type; the lookup uses
      // the include's ID from this layout.
      View layoutReferralBonusStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralBonusStep == null) {
        break missingId;
      }
      ViewReferralBonusStepBinding binding_layoutReferralBonusStep = ViewReferralBonusStepBinding.bind(layoutReferralBonusStep);

      id = R.id.layout_referral_contract_step;
      View layoutReferralContractStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralContractStep == null) {
        break missingId;
      }
      // The nested bind runs its own ID checks and throws its own message if a child such as
      // textViewAddress is missing, before any later lookup here runs. For example, with the
      // contract step intact but textViewTitle absent, both nested binds succeed and the failure
      // names textViewTitle.
      ViewReferralContractStepBinding binding_layoutReferralContractStep = ViewReferralContractStepBinding.bind(layoutReferralContractStep);

      id = R.id.layout_referral_invitee_step;
      View layoutReferralInviteeStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralInviteeStep == null) {
        break missingId;
      }
      // The invitee step binding casts this view to TextView, so the include's root must be one.
      ViewReferralInviteeStepBinding binding_layoutReferralInviteeStep = ViewReferralInviteeStepBinding.bind(layoutReferralInviteeStep);

      id = R.id.textViewSubtitle;
      // The generic lookup is cast to the variable's type on assignment, so a view of another
      // class under this ID fails with ClassCastException rather than a null result.
      HeraTextViewGradient textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      return new ViewReferralStepBinding((ConstraintLayout) rootView, imageviewStep,
          binding_layoutReferralBonusStep, binding_layoutReferralContractStep,
          binding_layoutReferralInviteeStep, textViewSubtitle, textViewTitle, viewDottedLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
