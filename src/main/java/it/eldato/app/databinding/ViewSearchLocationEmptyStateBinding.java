/*
 * Wraps the inflated view_search_location_empty_state layout so callers can reach its LinearLayout
 * root, with no child views bound. Both inflate overloads build the tree and pass it to bind,
 * which only checks for null and casts.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class ViewSearchLocationEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSearchLocationEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLocationEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchLocationEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. Attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_search_location_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchLocationEmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchLocationEmptyStateBinding((LinearLayout) rootView);
  }
}
