/*
 * Binds the registration e-mail layout, which has two text inputs for an address and its
 * confirmation, a next button, and title and description text. Both inflate overloads inflate this
 * layout and hand the root to bind. bind verifies each of the five required children by id and
 * builds the instance only when all are found; otherwise it throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentRegistrationMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Both inputs are the same type and are told apart only by the ids bind found them under.
   */
  @NonNull
  public final HeraTextInput textinputEmail;

  @NonNull
  public final HeraTextInput textinputEmailConfirmation;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentRegistrationMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull HeraTextInput textinputEmail,
      @NonNull HeraTextInput textinputEmailConfirmation, @NonNull TextView textviewDescription,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.textinputEmail = textinputEmail;
    this.textinputEmailConfirmation = textinputEmailConfirmation;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true, addView attaches the root,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationMailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // If textinputEmailConfirmation is absent, id holds that id when the block is left and the
    // remaining text view lookups are skipped.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the root is a ConstraintLayout, matching the root field's type.
      return new FragmentRegistrationMailBinding((ConstraintLayout) rootView, buttonNext,
          textinputEmail, textinputEmailConfirmation, textviewDescription, textviewTitle);
    }
    // getResourceName maps the numeric id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
