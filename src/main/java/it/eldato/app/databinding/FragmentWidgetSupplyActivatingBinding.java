/*
 * Binds the fragment_widget_supply_activating layout, a ConstraintLayout root holding a show-all
 * button, a recycler view and a title text, to final fields. bind checks the three children in
 * field order and stops at the first absent one. The exception therefore names only that id, even
 * when several are missing. The root itself is never looked up; it is cast.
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

public final class FragmentWidgetSupplyActivatingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton buttonShowAll;

  /**
   * Holds the same object as rootView; bind fills both from one cast.
   */
  @NonNull public final ConstraintLayout containerFragmentSupplyInActivation;

  @NonNull public final RecyclerView recyclerViewActivations;

  @NonNull public final TextView textViewTitle;

  private FragmentWidgetSupplyActivatingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentWidgetSupplyActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no layout params from a container, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetSupplyActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_supply_activating, parent, false);
    // With a null parent this call would throw NullPointerException, so attachToParent true must
    // come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetSupplyActivatingBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // Checks run in declared order. If buttonShowAll and textViewTitle are both absent, only
      // buttonShowAll is reported, and the later lookups are never made.
      MaterialButton buttonShowAll = ViewBindings.findChildViewById(rootView, R.id.buttonShowAll);
      if (buttonShowAll == null) {
        missingId = R.id.buttonShowAll;
        break missingId;
      }

      // No lookup here: the root cannot be its own child, so it is cast directly.
      ConstraintLayout containerFragmentSupplyInActivation = (ConstraintLayout) rootView;

      RecyclerView recyclerViewActivations = ViewBindings.findChildViewById(rootView, R.id.recyclerViewActivations);
      if (recyclerViewActivations == null) {
        missingId = R.id.recyclerViewActivations;
        break missingId;
      }

      TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
      if (textViewTitle == null) {
        missingId = R.id.textViewTitle;
        break missingId;
      }

      return new FragmentWidgetSupplyActivatingBinding((ConstraintLayout) rootView, buttonShowAll,
          containerFragmentSupplyInActivation, recyclerViewActivations, textViewTitle);
    }
    // Only reached via break. getResourceName turns the int id into a readable name, such as
    // package:id/recyclerViewActivations, for the message.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
