/*
 * Wraps the address search screen's view tree in an object whose public final fields reach a
 * search input and three included state sections, and each section is held as its own nested
 * binding. The two inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind looks up every required child by id, binds the included sections, and either returns
 * a complete instance or throws naming the first id it could not find. Callers get the top-level
 * LinearLayout back through getRoot to display it.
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
import it.eldato.app.uikit.components.textinput.HeraTextInputSearch;

public final class FragmentAddressSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeraTextInputSearch inputSearch;

  @NonNull
  public final ViewSearchAddressesBinding layoutAddressesState;

  @NonNull
  public final ViewSearchLocationEmptyStateBinding layoutEmptyState;

  @NonNull
  public final ViewSearchLocationResultsStateBinding layoutResultsState;

  private FragmentAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HeraTextInputSearch inputSearch, @NonNull ViewSearchAddressesBinding layoutAddressesState,
      @NonNull ViewSearchLocationEmptyStateBinding layoutEmptyState,
      @NonNull ViewSearchLocationResultsStateBinding layoutResultsState) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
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
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached anywhere and gets no layout params from a
    // parent, so the caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still lets it build suitable
    // layout params for the root. With attachToParent true, parent must be non-null, or the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return and falls through to the throw below, with id
    // still set to the lookup that failed; for example, if the empty state section is absent, id
    // is R.id.layout_empty_state at that point.
    missingId: {
      id = R.id.inputSearch;
      HeraTextInputSearch inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout_addresses_state;
      View layoutAddressesState = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressesState == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so its own bind runs next and can itself
      // throw if that layout lacks a view it requires.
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

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentAddressSearchBinding((LinearLayout) rootView, inputSearch,
          binding_layoutAddressesState, binding_layoutEmptyState, binding_layoutResultsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
