/*
 * Binds fragment_widget_2g_consumptions, whose ConstraintLayout root also serves as containerView,
 * plus a RecyclerView and a title TextView. inflate builds the layout and calls bind, which either
 * returns a binding with every field non-null or throws a NullPointerException naming the missing
 * id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentWidget2gConsumptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RecyclerView recyclerViewOffers;

  @NonNull
  public final TextView textViewTitle;

  private FragmentWidget2gConsumptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull RecyclerView recyclerViewOffers,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.recyclerViewOffers = recyclerViewOffers;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidget2gConsumptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidget2gConsumptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; attaching, when asked, is done below so the returned root is
    // this layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_widget_2g_consumptions, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidget2gConsumptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, before id is first assigned; a root
      // that is not a ConstraintLayout throws a ClassCastException here and never reaches the
      // error-message path.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.recyclerViewOffers;
      RecyclerView recyclerViewOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOffers == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentWidget2gConsumptionsBinding((ConstraintLayout) rootView, containerView,
          recyclerViewOffers, textViewTitle);
    }
    // Reached only by a break, by which point id holds the recyclerViewOffers or textViewTitle id,
    // so the message always names one of these two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
