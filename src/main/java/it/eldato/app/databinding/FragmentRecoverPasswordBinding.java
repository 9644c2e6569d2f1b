/*
 * Gives typed access to the root of the recover-password layout, which exposes no child views by
 * ID. inflate builds the tree from R.layout.fragment_recover_password and hands it to bind, which
 * checks the root for null and wraps it as a ConstraintLayout.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class FragmentRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRecoverPasswordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding bind(@NonNull View rootView) {
    // With no children to look up, this is bind's only check, so a null root fails here and is
    // never stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new FragmentRecoverPasswordBinding((ConstraintLayout) rootView);
  }
}
