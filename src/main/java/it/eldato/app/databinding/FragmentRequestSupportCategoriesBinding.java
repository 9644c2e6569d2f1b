/*
 * Connects the views of the support-categories layout to typed fields: a container, a
 * RecyclerView, and three text views. inflate builds the tree from
 * R.layout.fragment_request_support_categories and passes the root to bind. bind looks up each
 * child by id in a fixed order. It also casts the root to ConstraintLayout, which fills both
 * rootView and coordinatorLayout. The first id not found stops binding and is named in the thrown
 * error.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class FragmentRequestSupportCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerOptionsFor;

  /**
   * The same object as the root; bind takes it by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final TextView textViewChooseArgument;

  @NonNull
  public final TextView textViewOptionsFor;

  @NonNull
  public final HeraTextViewGradient textViewOwner;

  private FragmentRequestSupportCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerOptionsFor, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull RecyclerView recyclerCategories, @NonNull TextView textViewChooseArgument,
      @NonNull TextView textViewOptionsFor, @NonNull HeraTextViewGradient textViewOwner) {
    this.rootView = rootView;
    this.containerOptionsFor = containerOptionsFor;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerCategories = recyclerCategories;
    this.textViewChooseArgument = textViewChooseArgument;
    this.textViewOptionsFor = textViewOptionsFor;
    this.textViewOwner = textViewOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below, because inflate with true would return the parent instead of this
    // root.
    View root = inflater.inflate(R.layout.fragment_request_support_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.containerOptionsFor;
      LinearLayout containerOptionsFor = ViewBindings.findChildViewById(rootView, id);
      if (containerOptionsFor == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after containerOptionsFor was found but before recyclerCategories
      // is checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.textViewChooseArgument;
      TextView textViewChooseArgument = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseArgument == null) {
        break missingId;
      }

      id = R.id.textViewOptionsFor;
      TextView textViewOptionsFor = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionsFor == null) {
        break missingId;
      }

      id = R.id.textViewOwner;
      HeraTextViewGradient textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same instance already stored as
      // coordinatorLayout.
      return new FragmentRequestSupportCategoriesBinding((ConstraintLayout) rootView,
          containerOptionsFor, coordinatorLayout, recyclerCategories, textViewChooseArgument,
          textViewOptionsFor, textViewOwner);
    }
    // The id that failed becomes its readable package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
