/*
 * Binds the username-change screen: bind finds the next button and the two email inputs under the
 * given root and wraps them, with the root, in an immutable binding. The inflate overloads inflate
 * R.layout.fragment_account_username_change and hand the result to bind, so every path checks the
 * same three ids, in the order button, email, confirmation.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

/**
 * References to the views of R.layout.fragment_account_username_change: the new email, its
 * confirmation and the next button, all required.
 */
public final class FragmentAccountUsernameChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final HeraTextInput textinputEmail;

  @NonNull
  public final HeraTextInput textinputEmailConfirmation;

  private FragmentAccountUsernameChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull HeraTextInput textinputEmail,
      @NonNull HeraTextInput textinputEmailConfirmation) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.textinputEmail = textinputEmail;
    this.textinputEmailConfirmation = textinputEmailConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountUsernameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the inflater drops the root's own layout_ attributes, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountUsernameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_username_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountUsernameChangeBinding bind(@NonNull View rootView) {
    int id;
    // If several ids are absent, only the first in this order is reported; for example, with both
    // email inputs missing, the message names textinputEmail.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.textinputEmail;
      HeraTextInput textinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmail == null) {
        break missingId;
      }

      id = R.id.textinputEmailConfirmation;
      HeraTextInput textinputEmailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmailConfirmation == null) {
        break missingId;
      }

      return new FragmentAccountUsernameChangeBinding((ConstraintLayout) rootView, buttonNext,
          textinputEmail, textinputEmailConfirmation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message; this line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
