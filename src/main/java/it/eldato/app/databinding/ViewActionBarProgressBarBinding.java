/*
 * Wraps a layout made of one ProgressBar, which serves as both the root and the progressBar field,
 * so the two always refer to the same view.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class ViewActionBarProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewActionBarProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the bar; addView attaches it when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_action_bar_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarProgressBarBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is rejected explicitly before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same cast view; a root that is not a ProgressBar throws
    // ClassCastException.
    return new ViewActionBarProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
