/*
 * Gives typed access to the views of the contact editing layout: a save button, a scroll
 * container, five text inputs for email and for primary and secondary phone numbers, and a text
 * view for a message about the email. inflate creates the layout and delegates to bind, which
 * resolves all eight children by id before building the binding, so a returned instance always
 * holds every view. A layout lacking any of them makes bind throw instead.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentProfileDetailEditContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeraTextInput textInputEmail;

  @NonNull
  public final HeraTextInput textInputMobilePhone;

  @NonNull
  public final HeraTextInput textInputMobilePhoneSecondary;

  @NonNull
  public final HeraTextInput textInputPhone;

  @NonNull
  public final HeraTextInput textInputPhoneSecondary;

  @NonNull
  public final TextView textViewEmailCannotBeUpdatedMessage;

  /**
   * Private so that instances come only from bind, after every view has been checked for presence.
   */
  private FragmentProfileDetailEditContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull NestedScrollView nestedScrollView,
      @NonNull HeraTextInput textInputEmail, @NonNull HeraTextInput textInputMobilePhone,
      @NonNull HeraTextInput textInputMobilePhoneSecondary, @NonNull HeraTextInput textInputPhone,
      @NonNull HeraTextInput textInputPhoneSecondary,
      @NonNull TextView textViewEmailCannotBeUpdatedMessage) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.nestedScrollView = nestedScrollView;
    this.textInputEmail = textInputEmail;
    this.textInputMobilePhone = textInputMobilePhone;
    this.textInputMobilePhoneSecondary = textInputMobilePhoneSecondary;
    this.textInputPhone = textInputPhone;
    this.textInputPhoneSecondary = textInputPhoneSecondary;
    this.textViewEmailCannotBeUpdatedMessage = textViewEmailCannotBeUpdatedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailEditContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailEditContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows layout parameters from parent; the
    // explicit addView below does the attaching, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_profile_detail_edit_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailEditContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to look up, so the break that follows a null
    // result leaves id pointing at the absent view. For a layout that has everything except
    // textInputPhoneSecondary, the first six lookups succeed, the seventh returns null, and the
    // exception names textInputPhoneSecondary; textViewEmailCannotBeUpdatedMessage is never looked
    // up.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      HeraTextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputMobilePhone;
      HeraTextInput textInputMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobilePhone == null) {
        break missingId;
      }

      id = R.id.textInputMobilePhoneSecondary;
      HeraTextInput textInputMobilePhoneSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobilePhoneSecondary == null) {
        break missingId;
      }

      id = R.id.textInputPhone;
      HeraTextInput textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInputPhoneSecondary;
      HeraTextInput textInputPhoneSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhoneSecondary == null) {
        break missingId;
      }

      id = R.id.textViewEmailCannotBeUpdatedMessage;
      TextView textViewEmailCannotBeUpdatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailCannotBeUpdatedMessage == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentProfileDetailEditContactsBinding((ConstraintLayout) rootView, buttonSave,
          nestedScrollView, textInputEmail, textInputMobilePhone, textInputMobilePhoneSecondary,
          textInputPhone, textInputPhoneSecondary, textViewEmailCannotBeUpdatedMessage);
    }
    // Only reachable after a break, with id holding the first missing view's id; its resource name
    // makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
