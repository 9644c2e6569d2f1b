/*
 * Binds the fragment_supply_list layout: a CoordinatorLayout root holding a header, an empty-state
 * view, a progress indicator, a RecyclerView and a ScrollableHeader. The header and empty-state
 * views are each wrapped by their own binding class, and this object stores those nested bindings
 * rather than the raw views. Lookups run in a fixed order, and the first missing id ends binding
 * with an exception naming it.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.ui.view.coordinatorlayout.ScrollableHeader;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

/**
 * Backed view binding for {@link it.eldato.app.R.layout#fragment_supply_list} layout.
 */
public final class FragmentSupplyListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Points at the same object as the private rootView, because bind fills both from the root view
   * passed in.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for the view with id header; its inner views are reached through this object.
   */
  @NonNull
  public final ViewSupplyListHeaderBinding header;

  @NonNull
  public final ViewSupplyListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  private FragmentSupplyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewSupplyListHeaderBinding header,
      @NonNull ViewSupplyListEmptyStateBinding layoutEmptyState,
      @NonNull HeraProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ScrollableHeader scrollableHeader) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.layoutEmptyState = layoutEmptyState;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.scrollableHeader = scrollableHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_supply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplyListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs as soon as header is found, before any later sibling is searched, and
      // any exception it throws propagates from here unchanged.
      ViewSupplyListHeaderBinding headerBinding = ViewSupplyListHeaderBinding.bind(header);

      id = R.id.layoutEmptyState;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Same delegation for the empty-state view; the field keeps this binding, not the raw View.
      ViewSupplyListEmptyStateBinding layoutEmptyStateBinding = ViewSupplyListEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.progressIndicator;
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableHeader;
      ScrollableHeader scrollableHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHeader == null) {
        break missingId;
      }

      // rootView was already cast to CoordinatorLayout before the block, so a root of another type
      // fails with ClassCastException before any lookup, not with the missing-view message.
      return new FragmentSupplyListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          headerBinding, layoutEmptyStateBinding, progressIndicator, recyclerView, scrollableHeader
          );
    }
    // id holds whichever of the five ids was assigned last, for example R.id.recyclerView if only
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
