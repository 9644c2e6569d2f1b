/*
 * Binds check_box_colors, whose layout exposes only its ConstraintLayout root, so the binding
 * holds no child references.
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

public final class CheckBoxColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CheckBoxColorsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_box_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxColorsBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only failure paths are a null root, which throws
    // NullPointerException with the message rootView, and a root that is not a ConstraintLayout,
    // which fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CheckBoxColorsBinding((ConstraintLayout) rootView);
  }
}
