/*
 * Binds the expired-password screen: a description text, a HeraRadioGroupList of renewal choices
 * and a continue button under a ConstraintLayout root. inflate inflates
 * R.layout.fragment_login_expired_password and calls bind, which resolves the three ids in the
 * order button, radio group, description. If any lookup returns null, bind throws with the missing
 * id's resource name.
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
import it.eldato.app.uikit.components.radioButton.list.HeraRadioGroupList;

/**
 * Typed handles to the views of fragment_login_expired_password: the message, the renew choices and the button.
 */
public final class FragmentLoginExpiredPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * The radio group is bound as a single view; any options inside it have no fields of their own
   * and are reached through this one.
   */
  @NonNull
  public final HeraRadioGroupList renewPasswordRadioGroup;

  @NonNull
  public final TextView textViewDescription;

  private FragmentLoginExpiredPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull HeraRadioGroupList renewPasswordRadioGroup,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.renewPasswordRadioGroup = renewPasswordRadioGroup;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginExpiredPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginExpiredPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_login_expired_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginExpiredPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Returning inside the block skips the throw, and only a break reaches it, so the exception
    // path always has the id of the lookup that failed.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.renewPasswordRadioGroup;
      HeraRadioGroupList renewPasswordRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (renewPasswordRadioGroup == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Wraps the root as a ConstraintLayout; a root of another type throws ClassCastException
      // here even though all three views were found.
      return new FragmentLoginExpiredPasswordBinding((ConstraintLayout) rootView, buttonContinue,
          renewPasswordRadioGroup, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
