/*
 * Binds fragment_support_list_reservations, whose root is a CoordinatorLayout, to a RecyclerView,
 * a progress indicator, a ScrollableHeader and two included layouts wrapped in their own binding
 * types. inflate produces the tree and calls bind. bind casts the root first, then resolves the
 * four children in order, binding each included layout as soon as it is found, and throws a
 * NullPointerException naming any child it cannot find.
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

public final class FragmentSupportListReservationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * header and layoutEmptyState hold the nested bindings built from their child views, so callers
   * reach the included layouts' own children through them.
   */
  @NonNull
  public final ViewSupportRequestListHeaderBinding header;

  @NonNull
  public final ViewRequestListEmptyStateBinding layoutEmptyState;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  private FragmentSupportListReservationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewSupportRequestListHeaderBinding header,
      @NonNull ViewRequestListEmptyStateBinding layoutEmptyState,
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
  public static FragmentSupportListReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportListReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_support_list_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportListReservationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing-id check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      // Looked up as a plain View because it is only handed to
      // ViewSupportRequestListHeaderBinding.bind, whose result is what gets stored.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewSupportRequestListHeaderBinding binding_header = ViewSupportRequestListHeaderBinding.bind(header);

      id = R.id.layoutEmptyState;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      ViewRequestListEmptyStateBinding binding_layoutEmptyState = ViewRequestListEmptyStateBinding.bind(layoutEmptyState);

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

      // Example: if recyclerView is absent, id is R.id.recyclerView at the break, the two nested
      // bindings already built are dropped, and scrollableHeader is never searched.
      return new FragmentSupportListReservationsBinding((CoordinatorLayout) rootView,
          coordinatorLayout, binding_header, binding_layoutEmptyState, progressIndicator,
          recyclerView, scrollableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
