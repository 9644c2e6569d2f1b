/*
 * Binds the banner layout for supplies being activated, holding a title, a list and a show-all
 * button, all found by id under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind, which resolves the three children in a fixed order and throws on the first missing
 * one. The container field is not looked up: it is the root itself, so
 * containerFragmentSupplyInActivation and getRoot return the same view.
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

import com.google.android.material.button.MaterialButton;

import it.eldato.app.R;

public final class FragmentBannerSupplyActivatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonShowAll;

  /**
   * Holds the same object as rootView, because bind assigns the root view here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerFragmentSupplyInActivation;

  @NonNull
  public final RecyclerView recyclerViewActivations;

  @NonNull
  public final TextView textViewTitle;

  private FragmentBannerSupplyActivatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonShowAll,
      @NonNull ConstraintLayout containerFragmentSupplyInActivation,
      @NonNull RecyclerView recyclerViewActivations, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonShowAll = buttonShowAll;
    this.containerFragmentSupplyInActivation = containerFragmentSupplyInActivation;
    this.recyclerViewActivations = recyclerViewActivations;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerSupplyActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerSupplyActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added by hand only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banner_supply_activating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerSupplyActivatingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonShowAll;
      MaterialButton buttonShowAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAll == null) {
        break missingId;
      }

      // The container is taken straight from the root rather than looked up, so it can never be
      // the cause of a missing-id error. This cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout containerFragmentSupplyInActivation = (ConstraintLayout) rootView;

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

      // Only reached once the button, the list and the title have all been found.
      return new FragmentBannerSupplyActivatingBinding((ConstraintLayout) rootView, buttonShowAll,
          containerFragmentSupplyInActivation, recyclerViewActivations, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
