/*
 * Binds the registration set-password layout: two password text inputs, a nested binding for the
 * password rules chip group, a next button, the scroll view, and the title and description text.
 * inflate builds the tree from this layout and passes the root to bind. bind resolves each child
 * by id in a fixed order and delegates the included rules view to that binding's own bind. The
 * instance exists only if every lookup succeeds; otherwise a NullPointerException names the first
 * missing id.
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
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentRegistrationSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding; the rule chips are reached through its fields, not directly from this root.
   */
  @NonNull
  public final ViewPasswordRulesChipGroupBinding passwordRules;

  @NonNull
  public final HeraTextInput textinputPassword;

  @NonNull
  public final HeraTextInput textinputPasswordConfirmation;

  @NonNull
  public final TextView textviewDescriptionPassword;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so construction always goes through bind's checks.
   */
  private FragmentRegistrationSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull NestedScrollView nestedScrollView,
      @NonNull ViewPasswordRulesChipGroupBinding passwordRules,
      @NonNull HeraTextInput textinputPassword,
      @NonNull HeraTextInput textinputPasswordConfirmation,
      @NonNull TextView textviewDescriptionPassword, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.nestedScrollView = nestedScrollView;
    this.passwordRules = passwordRules;
    this.textinputPassword = textinputPassword;
    this.textinputPasswordConfirmation = textinputPasswordConfirmation;
    this.textviewDescriptionPassword = textviewDescriptionPassword;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; addView attaches the root afterwards when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationSetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Ids are tried in the order below, so if nestedScrollView and textinputPassword are both
    // missing, the error names nestedScrollView.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.passwordRules;
      View passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }
      // The included rules view is found as a plain View, then bound by its own bind. That call
      // throws on its own missing children before the password inputs here are checked.
      ViewPasswordRulesChipGroupBinding binding_passwordRules = ViewPasswordRulesChipGroupBinding.bind(passwordRules);

      id = R.id.textinputPassword;
      HeraTextInput textinputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textinputPassword == null) {
        break missingId;
      }

      id = R.id.textinputPasswordConfirmation;
      HeraTextInput textinputPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textinputPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.textviewDescriptionPassword;
      TextView textviewDescriptionPassword = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionPassword == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout or this cast throws.
      return new FragmentRegistrationSetPasswordBinding((ConstraintLayout) rootView, buttonNext,
          nestedScrollView, binding_passwordRules, textinputPassword, textinputPasswordConfirmation,
          textviewDescriptionPassword, textviewTitle);
    }
    // Reached only through a break, with id left at the failed lookup; its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
