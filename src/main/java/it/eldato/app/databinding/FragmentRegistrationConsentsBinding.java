/*
 * Binds the registration consents layout: title and description text, two consent checkboxes, a
 * card switch for all consents, a continue button and the scroll container. inflate only creates
 * the tree from the consents layout and forwards its root to bind. bind checks each required id in
 * order and either returns a complete instance or throws naming the first missing id, so a partly
 * filled binding never exists.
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

public final class FragmentRegistrationConsentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * Custom checkbox views; bind's typed lookup requires the views with these ids to be of this
   * class.
   */
  @NonNull
  public final HeraCheckbox checkboxGeneralConditionUse;

  @NonNull
  public final HeraCheckbox checkboxPrivacy;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraCardSwitch switchAllConsents;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Every argument comes from one of bind's successful lookups, so every field is set and
   * non-null.
   */
  private FragmentRegistrationConsentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull HeraCheckbox checkboxGeneralConditionUse,
      @NonNull HeraCheckbox checkboxPrivacy, @NonNull NestedScrollView nestedScrollView,
      @NonNull HeraCardSwitch switchAllConsents, @NonNull TextView textviewDescription,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.checkboxGeneralConditionUse = checkboxGeneralConditionUse;
    this.checkboxPrivacy = checkboxPrivacy;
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
  public static FragmentRegistrationConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root parent-specific layout params without attaching it. addView
    // then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationConsentsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each id is assigned before its lookup, so a break leaves the exact failing id. For example,
    // if checkboxPrivacy is missing, the lookups stop there and the later switch and text views
    // are never searched.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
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

      // The cast of rootView expects a ConstraintLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new FragmentRegistrationConsentsBinding((ConstraintLayout) rootView, buttonContinue,
          checkboxGeneralConditionUse, checkboxPrivacy, nestedScrollView, switchAllConsents,
          textviewDescription, textviewTitle);
    }
    // Only reachable through a break; the numeric id is turned into its resource name so the
    // thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
