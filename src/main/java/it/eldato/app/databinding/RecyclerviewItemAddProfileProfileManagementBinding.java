/*
 * Wraps the recyclerview_item_add_profile_profile_management layout, a single HeraButton that is
 * also the root. Both inflate overloads end in bind, which casts the root and keeps that one
 * object in both rootView and button, so no child lookups can fail.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;

public final class RecyclerviewItemAddProfileProfileManagementBinding implements ViewBinding {
  @NonNull
  private final HeraButton rootView;

  @NonNull
  public final HeraButton button;

  private RecyclerviewItemAddProfileProfileManagementBinding(@NonNull HeraButton rootView,
      @NonNull HeraButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public HeraButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemAddProfileProfileManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAddProfileProfileManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the button rather than parent; parent only supplies
    // LayoutParams until added below.
    View root = inflater.inflate(R.layout.recyclerview_item_add_profile_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemAddProfileProfileManagementBinding bind(@NonNull View rootView) {
    // A null view stops here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a non-HeraButton root throws ClassCastException.
    HeraButton button = (HeraButton) rootView;

    return new RecyclerviewItemAddProfileProfileManagementBinding((HeraButton) rootView, button);
  }
}
