/*
 * Turns an inflated fragment_loyalty_consents layout into a holder that needs no further lookups.
 * Both inflate overloads end in bind. bind finds each required child by id in a fixed order, then
 * either builds the binding through the private constructor or throws, naming the first view it
 * could not find. The holder keeps no other state: its fields are set once and never change, and
 * getRoot hands back the ConstraintLayout root.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.switchMaterial.HeraCardSwitch;
import it.eldato.app.uikit.components.checkbox.HeraCheckbox;

/**
 * Typed handles to the views of fragment_loyalty_consents: the three loyalty consents, the switch
 * that sets them all and the confirm button.
 */
public final class FragmentLoyaltyConsentsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot, which ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final HeraCheckbox checkboxGeneralConditionUse;

  @NonNull
  public final HeraCheckbox checkboxPrivacy;

  @NonNull
  public final HeraCheckbox checkboxPrizeRules;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraCardSwitch switchAllConsents;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so instances come only from bind after every view has been checked; every field is
   * therefore non-null for the binding's lifetime.
   */
  private FragmentLoyaltyConsentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull HeraCheckbox checkboxGeneralConditionUse,
      @NonNull HeraCheckbox checkboxPrivacy, @NonNull HeraCheckbox checkboxPrizeRules,
      @NonNull NestedScrollView nestedScrollView, @NonNull HeraCardSwitch switchAllConsents,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.checkboxGeneralConditionUse = checkboxGeneralConditionUse;
    this.checkboxPrivacy = checkboxPrivacy;
    this.checkboxPrizeRules = checkboxPrizeRules;
    this.nestedScrollView = nestedScrollView;
    this.switchAllConsents = switchAllConsents;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, which is what bind must search and cast; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_loyalty_consents, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyConsentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // The success path returns inside this labeled block, so the code after it runs only when a
    // lookup broke out. For example, if checkboxPrivacy is absent, buttonConfirm and
    // checkboxGeneralConditionUse are found, id is left at R.id.checkboxPrivacy, and the later
    // lookups are skipped; only that first missing view is reported.
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.checkboxGeneralConditionUse;
      HeraCheckbox checkboxGeneralConditionUse = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGeneralConditionUse == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      HeraCheckbox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.checkboxPrizeRules;
      HeraCheckbox checkboxPrizeRules = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrizeRules == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.switchAllConsents;
      HeraCardSwitch switchAllConsents = ViewBindings.findChildViewById(rootView, id);
      if (switchAllConsents == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLoyaltyConsentsBinding((ConstraintLayout) rootView, buttonConfirm,
          checkboxGeneralConditionUse, checkboxPrivacy, checkboxPrizeRules, nestedScrollView,
          switchAllConsents, textviewDescription, textviewTitle);
    }
    // getResourceName gives the full name, such as it.eldato.app:id/checkboxPrivacy, for the id
    // held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
