/*
 * Wraps the views of the activity_main layout in typed, non-null fields so callers need no lookups
 * of their own. inflate creates the layout and passes its root to bind. bind finds each required
 * child by id, throws on the first one that is absent, and hands the toolbar include to its own
 * binding class. The result holds the root ConstraintLayout, the bottom navigation, the
 * coordinator layout, the support button, three fragment containers and the toolbar binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.databinding.ViewToolbarComponentBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.eldato.app.R;
import it.eldato.app.uikit.components.fab.SupportFabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SupportFabView fabSupport;

  @NonNull
  public final FragmentContainerView fragmentContainerBusinessContinuityAlert;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FragmentContainerView supportChatFragmentContainer;

  /**
   * Holds the included toolbar's binding rather than a View, so the toolbar's inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewToolbarComponentBinding toolbarLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SupportFabView fabSupport,
      @NonNull FragmentContainerView fragmentContainerBusinessContinuityAlert,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FragmentContainerView supportChatFragmentContainer,
      @NonNull ViewToolbarComponentBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.fabSupport = fabSupport;
    this.fragmentContainerBusinessContinuityAlert = fragmentContainerBusinessContinuityAlert;
    this.navHostFragment = navHostFragment;
    this.supportChatFragmentContainer = supportChatFragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done explicitly below, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup and the checks run in a fixed order, so when both
    // bottomNavigation and toolbarLayout are absent, only bottomNavigation is reported.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      SupportFabView fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.fragmentContainerBusinessContinuityAlert;
      FragmentContainerView fragmentContainerBusinessContinuityAlert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBusinessContinuityAlert == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.supportChatFragmentContainer;
      FragmentContainerView supportChatFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportChatFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View because its typed access comes from the include's binding class on
      // the next step.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarComponentBinding binding_toolbarLayout = ViewToolbarComponentBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          coordinatorLayout, fabSupport, fragmentContainerBusinessContinuityAlert, navHostFragment,
          supportChatFragmentContainer, binding_toolbarLayout);
    }
    // Converts the numeric id into its resource name, of the form package:id/name, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
