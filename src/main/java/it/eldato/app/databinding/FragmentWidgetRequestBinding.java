/*
 * Binds fragment_widget_request, a ConstraintLayout root with a show-more Button, a RecyclerView
 * and a title TextView. Both inflate overloads end in bind, which looks up the ids in the order
 * button, list, title; it returns a binding only if all three are present and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentWidgetRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShowMore;

  @NonNull
  public final RecyclerView recyclerViewActivations;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentWidgetRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShowMore, @NonNull RecyclerView recyclerViewActivations,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonShowMore = buttonShowMore;
    this.recyclerViewActivations = recyclerViewActivations;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the returned view is the layout root, added below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_widget_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetRequestBinding bind(@NonNull View rootView) {
    // Each lookup assigns its id first, so the error path knows which one failed.
    int id;
    missingId: {
      id = R.id.buttonShowMore;
      Button buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivations;
      RecyclerView recyclerViewActivations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivations == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new FragmentWidgetRequestBinding((ConstraintLayout) rootView, buttonShowMore,
          recyclerViewActivations, textViewTitle);
    }
    // Example: if only textViewTitle is absent, the first two lookups pass, id ends as
    // R.id.textViewTitle, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
