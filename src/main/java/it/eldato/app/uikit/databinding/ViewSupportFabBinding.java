/*
 * Wraps the support FAB layout, whose single required child is a FloatingActionButton with id fab,
 * in a binding whose root is the view it was bound from.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldato.app.uikit.R;

public final class ViewSupportFabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton fab;

  private ViewSupportFabBinding(@NonNull View rootView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportFabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout into parent, so bind receives parent itself and
    // searches its descendants for fab. The returned binding's root is therefore parent, not the
    // inflated layout.
    inflater.inflate(R.layout.view_support_fab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSupportFabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // No cast here: any View type is accepted as the root.
      return new ViewSupportFabBinding(rootView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
