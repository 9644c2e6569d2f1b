/*
 * Binds the search-location layout's root LinearLayout and three sub-layouts, each wrapped in its
 * own generated binding type, so screen code can reach the views of every state from one object.
 * inflate creates the view tree and hands its root to bind. bind finds each sub-layout under the
 * root in a fixed order and wraps it, then builds the binding, or throws on the first one that is
 * missing.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewSearchAddressesBinding layoutAddressesState;

  @NonNull
  public final ViewSearchLocationEmptyStateBinding layoutEmptyState;

  @NonNull
  public final ViewSearchLocationResultsStateBinding layoutResultsState;

  private FragmentSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSearchAddressesBinding layoutAddressesState,
      @NonNull ViewSearchLocationEmptyStateBinding layoutEmptyState,
      @NonNull ViewSearchLocationResultsStateBinding layoutResultsState) {
    this.rootView = rootView;
    this.layoutAddressesState = layoutAddressesState;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutResultsState = layoutResultsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown at the end.
    int id;
    // Lookups run in the order addresses, empty, results, and the first null skips the rest. If a
    // layout lacks both the empty and the results views, only the empty-state id is reported.
    missingId: {
      id = R.id.layout_addresses_state;
      View layoutAddressesState = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressesState == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, so the outer field gives access to
      // that sub-layout's children instead of a raw View.
      ViewSearchAddressesBinding binding_layoutAddressesState = ViewSearchAddressesBinding.bind(layoutAddressesState);

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      ViewSearchLocationEmptyStateBinding binding_layoutEmptyState = ViewSearchLocationEmptyStateBinding.bind(layoutEmptyState);

      id = R.id.layout_results_state;
      View layoutResultsState = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultsState == null) {
        break missingId;
      }
      ViewSearchLocationResultsStateBinding binding_layoutResultsState = ViewSearchLocationResultsStateBinding.bind(layoutResultsState);

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException rather than with the missing-view error.
      return new FragmentSearchLocationBinding((LinearLayout) rootView,
          binding_layoutAddressesState, binding_layoutEmptyState, binding_layoutResultsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
