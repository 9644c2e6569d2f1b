/*
 * Gives the login screen typed access to its email and password inputs and its login and
 * recover-credentials buttons. Both inflate overloads build R.layout.fragment_login and hand the
 * root to bind, which finds the four views in order and either returns the binding or throws,
 * naming the first missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

/**
 * Typed handles to the views of fragment_login: the two credential inputs and the two buttons.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain Button, so bind accepts any Button subclass at this id in the layout.
   */
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRecoverCredentials;

  @NonNull
  public final HeraTextInput textInputEmail;

  @NonNull
  public final HeraTextInput textInputPassword;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonRecoverCredentials, @NonNull HeraTextInput textInputEmail,
      @NonNull HeraTextInput textInputPassword) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRecoverCredentials = buttonRecoverCredentials;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup; after the last successful one it holds
    // textInputPassword, but it is read only on the break path.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRecoverCredentials;
      Button buttonRecoverCredentials = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverCredentials == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      HeraTextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      HeraTextInput textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: login button, recover button, email input,
      // password input.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLogin,
          buttonRecoverCredentials, textInputEmail, textInputPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
