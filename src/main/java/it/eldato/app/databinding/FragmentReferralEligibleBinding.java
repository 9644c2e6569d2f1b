/*
 * Collects the views of the referral screen for an eligible user under a NestedScrollView root.
 * inflate builds the tree from R.layout.fragment_referral_eligible and passes it to bind. bind
 * looks up thirteen required children by ID in a fixed order. Two of them, the header and the
 * empty-state card, are bound through their own binding classes as soon as their root views are
 * found, so those two fields hold binding objects rather than plain views. The first child not
 * found stops binding with an exception that names its ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.referral.HeraReferralCard;

public final class FragmentReferralEligibleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backgroundGradient;

  /**
   * Barrier and Guideline are ConstraintLayout helper views used for positioning. They are still
   * looked up by ID and must exist like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonRulesExternalLink;

  /**
   * Holds the binding built for the empty-state view, so its inner views are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final ViewCardReferralFriendListEmptyStateBinding cardBonusListEmptyState;

  @NonNull
  public final HeraReferralCard cardReferral;

  @NonNull
  public final Guideline guidelineHalfReferralCard;

  /**
   * A binding object for the header, not the header view itself. The header's root is wrapped in
   * ViewReferralHeaderEligibleBinding during bind.
   */
  @NonNull
  public final ViewReferralHeaderEligibleBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewBonusList;

  @NonNull
  public final TextView textViewBonusSectionDescription;

  @NonNull
  public final TextView textViewBonusSectionTitle;

  @NonNull
  public final TextView textViewReferralDeadline;

  @NonNull
  public final TextView textViewRules;

  @NonNull
  public final TextView textViewRulesDescription;

  private FragmentReferralEligibleBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backgroundGradient, @NonNull Barrier barrier,
      @NonNull Button buttonRulesExternalLink,
      @NonNull ViewCardReferralFriendListEmptyStateBinding cardBonusListEmptyState,
      @NonNull HeraReferralCard cardReferral, @NonNull Guideline guidelineHalfReferralCard,
      @NonNull ViewReferralHeaderEligibleBinding layoutHeader,
      @NonNull RecyclerView recyclerViewBonusList,
      @NonNull TextView textViewBonusSectionDescription,
      @NonNull TextView textViewBonusSectionTitle, @NonNull TextView textViewReferralDeadline,
      @NonNull TextView textViewRules, @NonNull TextView textViewRulesDescription) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.barrier = barrier;
    this.buttonRulesExternalLink = buttonRulesExternalLink;
    this.cardBonusListEmptyState = cardBonusListEmptyState;
    this.cardReferral = cardReferral;
    this.guidelineHalfReferralCard = guidelineHalfReferralCard;
    this.layoutHeader = layoutHeader;
    this.recyclerViewBonusList = recyclerViewBonusList;
    this.textViewBonusSectionDescription = textViewBonusSectionDescription;
    this.textViewBonusSectionTitle = textViewBonusSectionTitle;
    this.textViewReferralDeadline = textViewReferralDeadline;
    this.textViewRules = textViewRules;
    this.textViewRulesDescription = textViewRulesDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralEligibleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    // The order of checks decides which ID is reported when several views are absent. For example,
    // with both barrier and textViewRules missing, the break fires at barrier and id holds
    // R.id.barrier.
    missingId: {
      id = R.id.backgroundGradient;
      ImageView backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonRulesExternalLink;
      Button buttonRulesExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonRulesExternalLink == null) {
        break missingId;
      }

      id = R.id.cardBonusListEmptyState;
      // Found as a plain View, because only its presence is checked here. Typed access comes from
      // the binding created just after.
      View cardBonusListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cardBonusListEmptyState == null) {
        break missingId;
      }
      // This runs as soon as the empty-state root is found and before any later lookup. Anything
      // this call throws therefore comes ahead of a missing-view error for cardReferral and the
      // children checked after it.
      ViewCardReferralFriendListEmptyStateBinding binding_cardBonusListEmptyState = ViewCardReferralFriendListEmptyStateBinding.bind(cardBonusListEmptyState);

      id = R.id.cardReferral;
      HeraReferralCard cardReferral = ViewBindings.findChildViewById(rootView, id);
      if (cardReferral == null) {
        break missingId;
      }

      // This ID is written in snake_case while the field is camelCase. The field name alone does
      // not give the resource ID to search for in the layout.
      id = R.id.guideline_half_referral_card;
      Guideline guidelineHalfReferralCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalfReferralCard == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Same step as for the empty-state card: the header's root view is wrapped in its own
      // binding before the remaining lookups.
      ViewReferralHeaderEligibleBinding binding_layoutHeader = ViewReferralHeaderEligibleBinding.bind(layoutHeader);

      id = R.id.recyclerViewBonusList;
      RecyclerView recyclerViewBonusList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBonusList == null) {
        break missingId;
      }

      id = R.id.textViewBonusSectionDescription;
      TextView textViewBonusSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusSectionDescription == null) {
        break missingId;
      }

      id = R.id.textViewBonusSectionTitle;
      TextView textViewBonusSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusSectionTitle == null) {
        break missingId;
      }

      id = R.id.textViewReferralDeadline;
      TextView textViewReferralDeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralDeadline == null) {
        break missingId;
      }

      id = R.id.textViewRules;
      TextView textViewRules = ViewBindings.findChildViewById(rootView, id);
      if (textViewRules == null) {
        break missingId;
      }

      id = R.id.textViewRulesDescription;
      TextView textViewRulesDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRulesDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is another view type. Binding an
      // already-inflated tree therefore needs the layout's root, not one of its children.
      return new FragmentReferralEligibleBinding((NestedScrollView) rootView, backgroundGradient,
          barrier, buttonRulesExternalLink, binding_cardBonusListEmptyState, cardReferral,
          guidelineHalfReferralCard, binding_layoutHeader, recyclerViewBonusList,
          textViewBonusSectionDescription, textViewBonusSectionTitle, textViewReferralDeadline,
          textViewRules, textViewRulesDescription);
    }
    // Callers that want to detect a layout lacking a required view must catch
    // NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
