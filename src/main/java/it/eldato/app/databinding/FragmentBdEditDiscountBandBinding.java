/*
 * Binds the discount band editing layout: a NestedScrollView root holding a LinearLayout found
 * under the id parentLayout. inflate turns the layout resource into a view tree, and bind wraps
 * it, throwing if that inner layout is absent. Callers reach the inner layout through the public
 * field and the scroll container through getRoot.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentBdEditDiscountBandBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A descendant of the scroll root found by id, and never null once bind has returned.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private FragmentBdEditDiscountBandBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBdEditDiscountBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBdEditDiscountBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling this with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bd_edit_discount_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBdEditDiscountBandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new FragmentBdEditDiscountBandBinding((NestedScrollView) rootView, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
