/*
 * Inflates the progress indicator layout into a given parent and uses that parent as the binding
 * root. It looks up no child views, so the binding only carries the root.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.uikit.R;

public final class HeraProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeraProgressIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a NullPointerException that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_progress_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraProgressIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeraProgressIndicatorBinding(rootView);
  }
}
