/*
 * Binds the hera_bottomsheet_selfreading_item layout. This is a ConstraintLayout row with supply
 * and chevron images and title, description and address texts. inflate creates the row and bind
 * looks up the five children by ID, throwing on the first absent one. The root itself is exposed
 * as itemContainer as well as through getRoot.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetSelfreadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final ImageView imageViewSupply;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; bind passes the same root as both rootView and itemContainer.
   */
  private HeraBottomsheetSelfreadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewChevron, @NonNull ImageView imageViewSupply,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView textViewAddress,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewChevron = imageViewChevron;
    this.imageViewSupply = imageViewSupply;
    this.itemContainer = itemContainer;
    this.textViewAddress = textViewAddress;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetSelfreadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the row is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetSelfreadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the row is added to it below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hera_bottomsheet_selfreading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetSelfreadingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first view not found. The
    // remaining lookups are skipped.
    missingId: {
      id = R.id.imageViewChevron;
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.imageViewSupply;
      ImageView imageViewSupply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSupply == null) {
        break missingId;
      }

      // The row's root is reused as itemContainer with no lookup, leaving id untouched. The cast
      // throws ClassCastException for a root of another type.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field is non-null.
      return new HeraBottomsheetSelfreadingItemBinding((ConstraintLayout) rootView, imageViewChevron,
          imageViewSupply, itemContainer, textViewAddress, textViewDescription, textViewTitle);
    }
    // Reports the first missing view by name; for example, a row lacking only textViewAddress
    // yields a message ending in id/textViewAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
