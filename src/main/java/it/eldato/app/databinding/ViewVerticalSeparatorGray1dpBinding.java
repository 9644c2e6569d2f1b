/*
 * Wraps a layout that has no child views to bind, keeping only its root as a plain View; inflate
 * creates the root, and bind just null-checks it and wraps it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class ViewVerticalSeparatorGray1dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewVerticalSeparatorGray1dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalSeparatorGray1dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalSeparatorGray1dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_vertical_separator_gray_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalSeparatorGray1dpBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check is what stops a null root from
    // being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVerticalSeparatorGray1dpBinding(rootView);
  }
}
