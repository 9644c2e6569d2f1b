/*
 * Wraps the inflated view_search_location_results_state layout and exposes its results
 * RecyclerView next to the LinearLayout root. The inflate overloads create the tree, optionally
 * add it to a parent, and delegate to bind. bind looks the list up by ID and throws at once if the
 * layout lacks it, so a returned binding always holds a non-null recyclerViewResults.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class ViewSearchLocationResultsStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewResults;

  private ViewSearchLocationResultsStateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewResults) {
    this.rootView = rootView;
    this.recyclerViewResults = recyclerViewResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLocationResultsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchLocationResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The real attach is the addView call below,
    // so a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_search_location_results_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchLocationResultsStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.recyclerViewResults;
      RecyclerView recyclerViewResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResults == null) {
        break missingId;
      }

      return new ViewSearchLocationResultsStateBinding((LinearLayout) rootView,
          recyclerViewResults);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
