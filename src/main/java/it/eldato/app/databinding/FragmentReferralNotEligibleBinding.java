/*
 * Binds the referral screen for a user who is not eligible: a NestedScrollView root holding a
 * regulation button and an included header. inflate builds the tree from
 * R.layout.fragment_referral_not_eligible and passes it to bind. bind finds both children by ID,
 * wraps the header's root in ViewReferralHeaderBinding and returns the result. If either child is
 * absent, it throws and names the first missing ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentReferralNotEligibleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonGoToRegulation;

  /**
   * Both referral screens look up R.id.layoutHeader, but this one binds it as
   * ViewReferralHeaderBinding while the eligible screen uses ViewReferralHeaderEligibleBinding.
   */
  @NonNull
  public final ViewReferralHeaderBinding layoutHeader;

  private FragmentReferralNotEligibleBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonGoToRegulation, @NonNull ViewReferralHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.buttonGoToRegulation = buttonGoToRegulation;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralNotEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralNotEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralNotEligibleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported below.
    int id;
    // The button is checked first, so if both children are absent the error names
    // buttonGoToRegulation.
    missingId: {
      id = R.id.buttonGoToRegulation;
      Button buttonGoToRegulation = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToRegulation == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound only after its root was found non-null, so this method never passes
      // null to the nested bind.
      ViewReferralHeaderBinding binding_layoutHeader = ViewReferralHeaderBinding.bind(layoutHeader);

      return new FragmentReferralNotEligibleBinding((NestedScrollView) rootView, buttonGoToRegulation,
          binding_layoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
