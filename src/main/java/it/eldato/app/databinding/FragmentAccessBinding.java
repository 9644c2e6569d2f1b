/*
 * Inflates or binds the access screen layout and checks that its four required views exist. Both
 * inflate variants end in bind. bind looks each view up by id in a fixed order and either builds
 * the binding or throws, naming the first missing id. getRoot returns the layout's
 * ConstraintLayout root for the fragment to display.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

/**
 * Typed handles to the views of fragment_access: the looping video behind the three entry buttons.
 */
public final class FragmentAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGuestAccess;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final PlayerView playerviewVideo;

  private FragmentAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGuestAccess, @NonNull Button buttonLogin,
      @NonNull Button buttonRegister, @NonNull PlayerView playerviewVideo) {
    this.rootView = rootView;
    this.buttonGuestAccess = buttonGuestAccess;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.playerviewVideo = playerviewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the layout root. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break the error can name exactly that
    // view.
    int id;
    missingId: {
      id = R.id.buttonGuestAccess;
      Button buttonGuestAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuestAccess == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.playerview_video;
      PlayerView playerviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerviewVideo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAccessBinding((ConstraintLayout) rootView, buttonGuestAccess, buttonLogin,
          buttonRegister, playerviewVideo);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing login
    // button is reported by the name of R.id.buttonLogin, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
