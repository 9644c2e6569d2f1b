/*
 * Binds the recyclerview_evse_box layout, rooted at a LinearLayout, to an inner LinearLayout
 * container and a label text view. inflate builds a detached root and adds it to a parent only
 * when attachToParent is true. bind then finds both children by id and casts the root to
 * LinearLayout.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class RecyclerviewEvseBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from the root, found by id under it.
   */
  @NonNull
  public final LinearLayout evseContainer;

  @NonNull
  public final TextView textViewLabel;

  private RecyclerviewEvseBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evseContainer, @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.evseContainer = evseContainer;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewEvseBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewEvseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_evse_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewEvseBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With neither child present, the error names evseContainer, because it is looked up first
      // and the block is left at once.
      id = R.id.evseContainer;
      LinearLayout evseContainer = ViewBindings.findChildViewById(rootView, id);
      if (evseContainer == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if bind is given a view of
      // another class.
      return new RecyclerviewEvseBoxBinding((LinearLayout) rootView, evseContainer, textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
