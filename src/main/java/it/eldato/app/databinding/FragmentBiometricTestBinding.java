/*
 * Binds the views of the fragment_biometric_test layout to typed fields, so callers avoid repeated
 * id lookups. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an existing root straight to bind. bind resolves each child id in a
 * fixed order and is the only caller of the private constructor, so every field of a returned
 * object holds a found view. A root that is not a ConstraintLayout, or one lacking any listed id,
 * makes bind throw instead of returning.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentBiometricTestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonLoginBiometric;

  @NonNull
  public final MaterialButton buttonRecoverCredentials;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final HeraTextInput textInputEmail;

  @NonNull
  public final HeraTextInput textInputPassword;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private FragmentBiometricTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLogin, @NonNull Button buttonLoginBiometric,
      @NonNull MaterialButton buttonRecoverCredentials, @NonNull ImageView imageViewLogo,
      @NonNull HeraTextInput textInputEmail, @NonNull HeraTextInput textInputPassword,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonLoginBiometric = buttonLoginBiometric;
    this.buttonRecoverCredentials = buttonRecoverCredentials;
    this.imageViewLogo = imageViewLogo;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the step below, so it happens in
    // one place; passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_biometric_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
    // and returns null when no view has the id.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null, so if both buttonLogin and
      // buttonLoginBiometric were absent the message would name only buttonLogin.
      id = R.id.buttonLoginBiometric;
      Button buttonLoginBiometric = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginBiometric == null) {
        break missingId;
      }

      id = R.id.buttonRecoverCredentials;
      MaterialButton buttonRecoverCredentials = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverCredentials == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      // The result is assigned to a HeraTextInput variable, so a view of another class under this
      // id throws ClassCastException here rather than breaking out.
      HeraTextInput textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      HeraTextInput textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentBiometricTestBinding((ConstraintLayout) rootView, buttonLogin,
          buttonLoginBiometric, buttonRecoverCredentials, imageViewLogo, textInputEmail,
          textInputPassword, textViewMessage, textViewTitle);
    }
    // Only a break reaches this line, so id still holds the id whose lookup returned null; for a
    // missing textViewTitle the resource name ends in id/textViewTitle and becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
