/*
 * Wraps view_supply_icons and exposes only its LinearLayout root, with no child views bound.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind, which rejects
 * null and casts the root.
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

public final class ViewSupplyIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSupplyIconsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; the addView below attaches it, so a null parent
    // with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_supply_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyIconsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSupplyIconsBinding((LinearLayout) rootView);
  }
}
