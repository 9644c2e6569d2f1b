/*
 * Binds the fragment_bill_list layout: a CoordinatorLayout root holding a ScrollableHeader, a
 * RecyclerView, a progress indicator, and two subtrees for the header and the empty state, each
 * wrapped in its own nested binding. inflate builds the tree and passes it to bind, which resolves
 * each child in order and throws naming the first missing id. The coordinatorLayout field and
 * getRoot() return the same object.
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

public final class FragmentBillListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewBillListHeaderBinding header;

  /**
   * Holds the wrapper around the empty-state subtree, not the View found by id.
   */
  @NonNull
  public final ViewBillListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  private FragmentBillListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewBillListHeaderBinding header,
      @NonNull ViewBillListEmptyStateBinding layoutEmptyState,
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
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is taken by casting before any lookup and without setting id, so a root of
      // another type throws ClassCastException before any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind validates the header's own children and may throw with its own missing id
      // before layoutEmptyState is searched.
      ViewBillListHeaderBinding binding_header = ViewBillListHeaderBinding.bind(header);

      id = R.id.layoutEmptyState;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // Found as a plain View and then wrapped; a failure inside this nested bind names an id from
      // the empty-state subtree.
      ViewBillListEmptyStateBinding binding_layoutEmptyState = ViewBillListEmptyStateBinding.bind(layoutEmptyState);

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

      // rootView is cast again, giving the same object as coordinatorLayout.
      return new FragmentBillListBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_header, binding_layoutEmptyState, progressIndicator, recyclerView,
          scrollableHeader);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
