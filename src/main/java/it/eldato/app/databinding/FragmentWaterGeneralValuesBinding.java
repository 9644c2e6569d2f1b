/*
 * Binds the fragment_water_general_values layout, a ConstraintLayout root holding a
 * HeraFloatingActionButton, a HeraProgressIndicator and a RecyclerView, to final fields. The
 * inflate overloads inflate the layout and hand the result to bind, which looks up the three ids
 * in order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;
import it.eldato.app.uikit.components.floatingActionButton.HeraFloatingActionButton;

public final class FragmentWaterGeneralValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeraFloatingActionButton fabScrollOnTop;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerViewGeneralValues;

  /**
   * Only reached from bind after all three lookups returned non-null views.
   */
  private FragmentWaterGeneralValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeraFloatingActionButton fabScrollOnTop,
      @NonNull HeraProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerViewGeneralValues) {
    this.rootView = rootView;
    this.fabScrollOnTop = fabScrollOnTop;
    this.progressIndicator = progressIndicator;
    this.recyclerViewGeneralValues = recyclerViewGeneralValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterGeneralValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterGeneralValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies LayoutParams, and
    // attaching happens on the next lines so the value kept is the layout root.
    View root = inflater.inflate(R.layout.fragment_water_general_values, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterGeneralValuesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.fabScrollOnTop;
      HeraFloatingActionButton fabScrollOnTop = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollOnTop == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewGeneralValues;
      RecyclerView recyclerViewGeneralValues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGeneralValues == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws a ClassCastException.
      return new FragmentWaterGeneralValuesBinding((ConstraintLayout) rootView, fabScrollOnTop,
          progressIndicator, recyclerViewGeneralValues);
    }
    // Example: if progressIndicator is absent, the block breaks with id equal to
    // R.id.progressIndicator and the message ends with its resource name;
    // recyclerViewGeneralValues is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
