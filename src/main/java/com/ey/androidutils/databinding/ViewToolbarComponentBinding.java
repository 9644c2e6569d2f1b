/*
 * Gives typed access to the views of the view_toolbar_component layout, whose root is an
 * AppBarLayout holding a MaterialToolbar and two FrameLayout containers. As in the web view
 * binding, both inflate overloads end in bind, which checks the children by id in a fixed order
 * and throws NullPointerException naming the first missing one.
 */
package com.ey.androidutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ViewToolbarComponentBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, since bind takes the root itself as the app bar.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarCustomViewContainer;

  @NonNull
  public final FrameLayout toolbarSubviewContainer;

  /**
   * Private; only bind calls it, once the three child lookups have all succeeded.
   */
  private ViewToolbarComponentBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout toolbarCustomViewContainer,
      @NonNull FrameLayout toolbarSubviewContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarCustomViewContainer = toolbarCustomViewContainer;
    this.toolbarSubviewContainer = toolbarSubviewContainer;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_toolbar_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarComponentBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so the error names the first missing view.
    int id;
    missingId: {
      // The root is the app bar, so no lookup is done; a root of another type fails this cast with
      // ClassCastException rather than the missing-view message.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCustomViewContainer;
      FrameLayout toolbarCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSubviewContainer;
      FrameLayout toolbarSubviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubviewContainer == null) {
        break missingId;
      }

      return new ViewToolbarComponentBinding((AppBarLayout) rootView, appbar, toolbar,
          toolbarCustomViewContainer, toolbarSubviewContainer);
    }
    // id holds the lookup that failed, turned into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
