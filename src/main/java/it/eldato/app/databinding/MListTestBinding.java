/*
 * Wraps a layout whose root ConstraintLayout is the only view it exposes, so bind has no child
 * lookups and no missing-view path.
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

public final class MListTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MListTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below fails.
    View root = inflater.inflate(R.layout.m_list_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListTestBinding bind(@NonNull View rootView) {
    // Without child lookups, this check is the only guard against a null argument. Casting null
    // succeeds in Java, so without it the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MListTestBinding((ConstraintLayout) rootView);
  }
}
