/*
 * Gives a fragment typed, non-null references to the account-deletion screen's views, built either
 * by inflating R.layout.fragment_account_delete or by binding an already inflated root. Both
 * inflate overloads end in bind, which looks up six required views by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The fields are final
 * and set once in the private constructor, so a binding can only come from these static factories.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown;

/**
 * References to the views of R.layout.fragment_account_delete: the reason dropdown, the password
 * group with its input and recover credentials button, and the cancel and continue buttons.
 */
public final class FragmentAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonRecoverCredentials;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility applies to the
   * views it references in the layout, so those views can be shown or hidden together through this
   * one field.
   */
  @NonNull
  public final Group passwordGroup;

  @NonNull
  public final HeraTextInput textinputPassword;

  @NonNull
  public final HeraTextInputDropdown textinputReason;

  private FragmentAccountDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonContinue,
      @NonNull MaterialButton buttonRecoverCredentials, @NonNull Group passwordGroup,
      @NonNull HeraTextInput textinputPassword, @NonNull HeraTextInputDropdown textinputReason) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.buttonRecoverCredentials = buttonRecoverCredentials;
    this.passwordGroup = passwordGroup;
    this.textinputPassword = textinputPassword;
    this.textinputReason = textinputReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params matching that parent;
   * attaching is done here with addView instead, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // on the missing view; when all six views are found, the method returns inside the block and
    // never reaches the throw below.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonRecoverCredentials;
      MaterialButton buttonRecoverCredentials = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverCredentials == null) {
        break missingId;
      }

      id = R.id.passwordGroup;
      Group passwordGroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.textinputPassword;
      HeraTextInput textinputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textinputPassword == null) {
        break missingId;
      }

      id = R.id.textinputReason;
      HeraTextInputDropdown textinputReason = ViewBindings.findChildViewById(rootView, id);
      if (textinputReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is handed a child view instead of the layout root.
      return new FragmentAccountDeleteBinding((ConstraintLayout) rootView, buttonCancel,
          buttonContinue, buttonRecoverCredentials, passwordGroup, textinputPassword,
          textinputReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
