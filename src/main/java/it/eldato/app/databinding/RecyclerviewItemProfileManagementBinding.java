/*
 * Wraps the profile-management list row, whose layout root is itself the custom double-icon
 * button, so the row has no child views to look up. Both inflate overloads end in bind, which only
 * checks for null and casts the root.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraDoubleIconButton;

public final class RecyclerviewItemProfileManagementBinding implements ViewBinding {
  @NonNull
  private final HeraDoubleIconButton rootView;

  private RecyclerviewItemProfileManagementBinding(@NonNull HeraDoubleIconButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HeraDoubleIconButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemProfileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemProfileManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the parent build the root's layout params, yet
    // returns the root itself; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.recyclerview_item_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemProfileManagementBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new RecyclerviewItemProfileManagementBinding((HeraDoubleIconButton) rootView);
  }
}
